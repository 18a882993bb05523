package app.device.info;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jcx.SharpMag.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.util.strings.StringTable;

@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {

    /** Only the plain loading layout is there, with its text and no buttons: the dialog is built on it. */
    @Test
    public void aFallbackLayoutWithoutButtonsMakesADialog() {
        Context app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app); // as the app's start does
        Resources base = app.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // the window background the layout asks for by name
                return name.equals(StringTable.decode(new byte[]{}, 132)) ? android.R.color.transparent : super.getIdentifier(name, type, pkg);
            }
        };
        LayoutInflater real = LayoutInflater.from(app);
        LayoutInflater inflater = new LayoutInflater(app) {
            @Override
            public LayoutInflater cloneInContext(Context context) {
                return real.cloneInContext(context);
            }

            @Override
            public View inflate(int resource, ViewGroup root) {
                FrameLayout layout = new FrameLayout(app);
                TextView text = new TextView(app);
                text.setId(R.id.v6b);
                layout.addView(text);
                return layout;
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }

            @Override
            public Object getSystemService(String name) {
                return Context.LAYOUT_INFLATER_SERVICE.equals(name) ? inflater : super.getSystemService(name);
            }
        };

        ActionDialog dialog = new ActionDialog(context, 0, "");
        dialog.setPositiveListener(v -> { });
        dialog.setNegativeListener(null);
        assertNotNull(dialog.findViewById(R.id.v6b));
    }
}
