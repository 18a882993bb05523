// Stand-in for the Baidu ad SDK's ad object (not served by any registry): the SDK side that a shell's calls reach.
package com.baidu.mobads.sdk.api;

public interface IAdInterListener {
    /** Takes one call of the shell by its name, with its arguments; answers its result. */
    Object onShellCall(String name, Object... args);
}
