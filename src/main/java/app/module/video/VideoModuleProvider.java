package app.module.video;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.model.pair.TaggedEntry;

public interface VideoModuleProvider extends IProvider {

    /**
     * Creates a video module.
     *
     * @return A VideoStateProvider for observing video state.
     */
    VideoStateProvider createVideoModule(Context activity, TaggedEntry config);
}
