// Stand-in for the font-scale library's mark view (androidx.appcompat.widget.fontscale, not served): the content
// cards' layouts place it; nothing calls it, so it is a plain view.
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FontScaleMarkView extends View {
    public FontScaleMarkView(Context context) {
        super(context);
    }

    public FontScaleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
