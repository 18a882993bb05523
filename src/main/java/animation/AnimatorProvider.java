/*
 * Contract for producing the Animator objects to run against a given View.
 */
package animation;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
