package app.net.service;

import kotlin.coroutines.Continuation;

import app.common.function.Resource;
import app.feed.cpu.bridge.Section;

/**
 * 协程版接口。
 */
public interface MessageSuspendApi {

    Object arrangeName(String tabId, int page, Continuation<? super Resource<Section>> continuation);

    Object getTab(Continuation<? super Resource<Section>> continuation);
}
