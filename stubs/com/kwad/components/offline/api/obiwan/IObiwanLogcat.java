// Stand-in for the bundled ad SDK's log offline component's log, which takes the SDK's log lines.
package com.kwad.components.offline.api.obiwan;

public interface IObiwanLogcat {
    void log(String tag, String msg);
}
