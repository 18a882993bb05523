/*
 * Contract for an object that can be enabled, disabled and report a level.
 */
package app.activity.tracker;

public interface Switchable {
   boolean isEnabled();

   void setEnabled(boolean enabled);
   int getLevel();
}
