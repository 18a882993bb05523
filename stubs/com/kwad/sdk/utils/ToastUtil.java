// Stand-in for the bundled ad SDK's toast helper under its second name: the same as ToastUtils.
package com.kwad.sdk.utils;

public final class ToastUtil extends ToastUtils {
}
