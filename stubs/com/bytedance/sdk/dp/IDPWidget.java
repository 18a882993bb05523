// Stand-in for a ByteDance content SDK widget (com.bytedance.sdk.dp): the fragment that shows it.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
