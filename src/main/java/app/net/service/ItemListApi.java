package app.net.service;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.common.function.Resource;
import app.feed.cpu.bridge.Section;
import app.image.widget.lifecycle.NewsLabel;

public interface ItemListApi {

    Object saveItem(NewsLabel basket, Continuation<? super Section> continuation);

    Object arrangeName(String tabId, NewsLabel lastId, int pageSize,
            Continuation<? super Resource<Section>> continuation);

    Object removeItem(Section cache, Continuation<? super Boolean> continuation);

    Object resolveManager(int page, Continuation<? super Resource<List<NewsLabel>>> continuation);

    Object getTab(String topicName, int page, Continuation<? super Resource<Section>> continuation);
}
