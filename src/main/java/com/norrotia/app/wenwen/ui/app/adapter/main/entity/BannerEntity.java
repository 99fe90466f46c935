/*
 * Pairs a banner's link data with the action that runs when the banner is tapped.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.entity;

import com.norrotia.app.wenwen.data.entity.main.ActionBean;
import com.norrotia.app.wenwen.data.entity.main.LinkBean;

public class BannerEntity {
    public LinkBean linkBean;
    public ActionBean actionBean;

    public BannerEntity(LinkBean linkBean, ActionBean actionBean) {
        this.linkBean = linkBean;
        this.actionBean = actionBean;
    }
}
