package app.signing

import ads.sdk.core.SdkManager
import app.device.info.DeviceUtils
import okhttp3.FormBody
import okhttp3.RequestBody

/** Builds the common request parameters and signs them into a form body. */
object RequestSigner {
    /** The app's and device's identity, with the time of the request. */
    @JvmStatic
    fun buildFullParams(): MutableList<Pair<String, String>> = mutableListOf(
        "app_id" to SdkManager.getAppId(),
        "device_id" to SdkManager.getDeviceId(),
        "channel" to SdkManager.getChannel(),
        "version" to SdkManager.getDeviceInfo().getAppVersion(),
        "timestamp" to System.currentTimeMillis().toString(),
    )

    /** The parameters as a form body, with their signature (DeviceUtils.signParams) as "sign". */
    @JvmStatic
    fun signAndEncode(params: List<Pair<String, String>>): RequestBody {
        val form = FormBody.Builder()
        params.forEach { form.add(it.first, it.second) }
        return form.add("sign", DeviceUtils.signParams(HashMap(params.toMap()))).build()
    }
}
