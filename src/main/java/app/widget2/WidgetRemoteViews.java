/*
 * Builds the RemoteViews for one row of a home-screen widget list from layout fv. updateItem
 * chooses between two mutually exclusive views. One is the u_j row, filled with a numbered hot
 * word and a click fill-in intent carrying that word. The other is the b28 text view showing a
 * status message. Each path sets both views' visibility, so a reused row never shows both.
 */
package app.widget2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import app.image.widget.lifecycle.NewsItem;
import app.keyboard.AppContext;
import app.util.text.codec.StringCodec;
import com.chi.lp.StringDecoder;
import com.jcx.SharpMag.R;

/**
 * 桌面组件列表条目的 RemoteViews：有热词时显示序号与热词，否则按状态显示提示文案。
 */
public final class WidgetRemoteViews extends RemoteViews {

    public WidgetRemoteViews() {
        super(AppContext.INSTANCE.getContext().getPackageName(), R.layout.fv);
    }

    /** 热词非空时绑定该行内容，否则按状态显示提示文案。 */
    public final void updateItem(int position, NewsItem item, int status) {
        CharSequence hotWord = item != null ? item.getHotWord() : null;
        // A null item, a null hot word and an empty hot word all count as empty and go to the
        // status view.
        boolean empty = hotWord == null || hotWord.length() == 0;
        if (!empty) {
            bindItem(position, item);
        } else {
            showStatus(status);
        }
    }

    private final void bindItem(int position, NewsItem item) {
        setViewVisibility(R.id.u_j, View.VISIBLE);
        setViewVisibility(R.id.b28, View.GONE);
        // Displayed numbering is one-based: position 0 shows as 1, followed by a separator string
        // and the hot word.
        setTextViewText(R.id.f3c, String.valueOf(position + 1) + StringDecoder.decode(new byte[0], 251) + item.getHotWord());
        // View pf3 is visible only on the first row, position 0.
        setViewVisibility(R.id.pf3, position == 0 ? View.VISIBLE : View.GONE);

        // 点击意图：把热词通过 Extras 放入 fill-in Intent。
        Intent clickIntent = new Intent();
        Bundle extras = new Bundle();
        extras.putString(StringCodec.INSTANCE.decode(new byte[0], 28), item.getHotWord());
        clickIntent.putExtras(extras);
        // The fill-in intent is merged into the list's click template, so each row's click carries
        // its own hot word.
        setOnClickFillInIntent(R.id.u_j, clickIntent);
    }

    private final void showStatus(int status) {
        setViewVisibility(R.id.u_j, View.GONE);
        setViewVisibility(R.id.b28, View.VISIBLE);
        String msg;
        switch (status) {
            case 1:
                msg = StringDecoder.decode(new byte[0], 93);
                break;
            case 2:
                msg = StringCodec.INSTANCE.decode(new byte[0], 168);
                break;
            default:
                // Any status other than 1 or 2 sets empty text, so a message from an earlier use
                // of the row is not left showing.
                msg = "";
                break;
        }
        setTextViewText(R.id.b28, msg);
    }
}
