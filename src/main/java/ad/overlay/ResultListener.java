package ad.overlay;

/**
 * Callback that receives a success flag together with a status code string.
 */
public interface ResultListener {
	void onResult(boolean result, String statusCode);
}
