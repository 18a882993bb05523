/*
 * Provides the alternate reward card: it inherits all behaviour from TkRewardCardBasePresenter and
 * overrides only the template id, read from the caller context's ad template, and the reader scene
 * string.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import com.chi.lp.AltStringDecoder;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.mvp.BaseCallerContext;

/**
 * 福利 tk 卡 presenter，使用另一模板
 */
public class TkRewardCardAltPresenter extends TkRewardCardBasePresenter {
    @Override
    public String getTkTemplateId() {
        return AdTemplateHelper.getRewardCardAltTkTemplateId(((BaseCallerContext) this.callerContext).mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return AltStringDecoder.decode(new byte[]{}, 179);
    }
}
