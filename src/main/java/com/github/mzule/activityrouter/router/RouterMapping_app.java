/*
 * Registers a fixed set of dotted route strings, each paired with one screen class, through a
 * single static method, map(), that calls Routers.map in sequence. The calls come in blocks. Each
 * block sets the local transfer variable to null, builds a new ExtraTypes, gives it that null
 * transfer map, and passes that one ExtraTypes to one or more Routers.map calls. A block with two
 * calls hands two route strings to the same class with the same ExtraTypes object. The class keeps
 * no state of its own, and the third argument is null in every call.
 */
package com.github.mzule.activityrouter.router;

import com.norrotia.app.wenwen.ui.app.ego.beidanci.EgoBeiDanciMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passbook.EgoPassBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passsection.EgoPassSectionActivity;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.PackageExchangeActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.content.EgoPkContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.EgoPkMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.main.EgoPkMineMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.rules.EgoPkRulesActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.mode.EgoPkModeActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.EgoSettingActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.AllBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.setting.mine.LearnedBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.list.EgoWalkmanAlbumListComplexActivity;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.list.EgoWalkmanAlbumListSelectActivity;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.list.EgoWalkmanAlbumListSimpleActivity;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.modify.EgoWalkmanAlbumModifyActivity;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.word.EgoWalkmanAlbumWordListActivity;
import com.norrotia.app.wenwen.ui.app.ego.walkman.main.EgoWalkManActivity;
import com.norrotia.app.wenwen.ui.app.ego.word.search.EgoWordSearchActivity;
import com.norrotia.app.wenwen.ui.app.group.detail.GroupDetailActivity;
import com.norrotia.app.wenwen.ui.app.group.main.GroupMainActivity;
import com.norrotia.app.wenwen.ui.app.group.member.detail.GroupMemberDetailActivity;
import com.norrotia.app.wenwen.ui.app.group.member.list.GroupMemberListActivity;
import com.norrotia.app.wenwen.ui.app.group.message.GroupMessageActivity;
import com.norrotia.app.wenwen.ui.app.group.search.GroupSearchActivity;
import com.norrotia.app.wenwen.ui.app.homework.content.HomeWorkContentActivity;
import com.norrotia.app.wenwen.ui.app.homework.detail.HomeWorkDetailActivity;
import com.norrotia.app.wenwen.ui.app.homework.group.GroupHomeWorkActivity;
import com.norrotia.app.wenwen.ui.app.homework.main.HomeWorkMainActivity;
import com.norrotia.app.wenwen.ui.app.homework.summary.word.WordSummaryActivity;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.match.BlankMatchActivity;
import com.norrotia.app.wenwen.ui.app.mine.aboutus.AboutUsActivity;
import com.norrotia.app.wenwen.ui.app.mine.account.MineAccountMoneyActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.bindphone.BindPhoneActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird.BindThirdActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.main.AccountMgActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.modifypwd.ModifyPwdActivity;
import com.norrotia.app.wenwen.ui.app.mine.feedback.FeedbackActivity;
import com.norrotia.app.wenwen.ui.app.mine.hornor.main.HornorMainActivity;
import com.norrotia.app.wenwen.ui.app.mine.invite.list.InviteUserListActivity;
import com.norrotia.app.wenwen.ui.app.mine.invite.main.InviteMainActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.CountyActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.DiplomaActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.PrefrectureActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.ProvinceActivity;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.SchoolActivity;
import com.norrotia.app.wenwen.ui.app.mine.main.MineMainActivity;
import com.norrotia.app.wenwen.ui.app.mine.ranking.MineRankingActivity;
import com.norrotia.app.wenwen.ui.app.mine.score.ScoreMainActivity;
import com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi.ScoreHuoQuFangShiActivity;
import com.norrotia.app.wenwen.ui.app.mine.score.record.ScoreJiLuActivity;
import com.norrotia.app.wenwen.ui.app.mine.share.succed.ShareSuccedActivity;
import com.norrotia.app.wenwen.ui.app.mine.token.jilu.TokenJiLuActivity;
import com.norrotia.app.wenwen.ui.app.mine.userinfo.UserInfoActivity;
import com.norrotia.app.wenwen.ui.app.mine.wendou.duihuan.WenDouDuiHuanActivity;
import com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu.WenDouJiLuActivity;
import com.norrotia.app.wenwen.ui.app.note.main.NoteMainActivity;
import com.norrotia.app.wenwen.ui.app.payment.order.OrderActivity;
import com.norrotia.app.wenwen.ui.app.payment.pay.PayActivity;
import com.norrotia.app.wenwen.ui.app.payment.recharge.ReChargeActivity;
import com.norrotia.app.wenwen.ui.app.phonebook.friend.FriendActivity;
import com.norrotia.app.wenwen.ui.app.phonebook.list.PhoneBookListActivity;
import com.norrotia.app.wenwen.ui.app.search.SearchPageActivity;
import com.norrotia.app.wenwen.ui.app.sysset.main.SystemSetMainActivity;
import com.norrotia.app.wenwen.ui.app.webview.WebViewMainActivity;

import java.util.Map;

/**
 * 路由初始化。。。。。把路由路径生成一个map表
 */

public final class RouterMapping_app {

    /**
     * Takes no input and returns nothing, so its whole effect is what Routers.map does with the
     * pairs handed to it. The blocks run roughly grouped by screen area: note, ego, group,
     * payment, homework and mine, with the main and login routes last.
     */
    public static final void map() {
        // transfer is declared once and holds null at every setTransfer call, because each later
        // block assigns null again before using it. So every ExtraTypes built in this method
        // receives a null transfer map, and no block puts entries into one.
        Map<String, String> transfer = null;
        ExtraTypes extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // NoteMainActivity is passed under two strings, with and without the "app." segment. Both
        // calls receive the one ExtraTypes object built just above.
        Routers.map("native.app.note.main", NoteMainActivity.class, null, extraTypes);
        Routers.map("native.note.main", NoteMainActivity.class, null, extraTypes);

        // Every block from here repeats the same three steps and allocates its own ExtraTypes. No
        // block passes an object built for an earlier block, so editing one block's ExtraTypes
        // leaves the others unchanged.
        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The string's "ciku.package.exchange" segments do not follow the class's package, which
        // sits under organization.set.exchange. Find a route by its string, not by where its class
        // lives.
        Routers.map("native.app.ego.ciku.package.exchange", PackageExchangeActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The four pk blocks that follow register mode, content, rules and the user's own pk page.
        // Each has its own string and its own ExtraTypes.
        Routers.map("native.app.ego.pk.mode.main", EgoPkModeActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.pk.content", EgoPkContentActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.pk.rules.main", EgoPkRulesActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.pk.mine.main", EgoPkMineMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // Two strings, pk.main and pk.accept, are passed with EgoPkMainActivity and the same
        // ExtraTypes reference. Removing one of these calls leaves the other string in place.
        Routers.map("native.app.ego.pk.main", EgoPkMainActivity.class, null, extraTypes);
        Routers.map("native.app.ego.pk.accept", EgoPkMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The word-learning entry screen. The three blocks after it register classes that live
        // under beidanci.chuanguang, even though their strings drop the beidanci segment.
        Routers.map("native.app.ego.beidanci.main", EgoBeiDanciMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.passbook", EgoPassBookActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.passsection", EgoPassSectionActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The string reads "chuanguan" while the class package reads "chuanguang". Match the route
        // by this exact text.
        Routers.map("native.app.ego.chuanguan.content", ChuanGuanContentActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.word.search", EgoWordSearchActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The three "ego.ciku" strings, allbook, set and learnedbook, go to classes under the
        // ego.setting package, not a ciku package.
        Routers.map("native.app.ego.ciku.allbook", AllBookActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.ciku.set", EgoSettingActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.ciku.learnedbook", LearnedBookActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The ego home screen gets two strings: "native.app.ego.main", and "native.ego.main"
        // without the "app." segment. Both share this block's ExtraTypes.
        Routers.map("native.app.ego.main", EgoMainActivity.class, null, extraTypes);
        Routers.map("native.ego.main", EgoMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The walkman main screen. The five blocks after it register its album screens: modify,
        // three list variants and the word list. Each variant is a separate class with its own
        // string.
        Routers.map("native.app.ego.walkman.main", EgoWalkManActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.walkman.album.modifymain", EgoWalkmanAlbumModifyActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The listcomplex, listsimple and listselect strings each name a different class from the
        // same album.list package. Renaming one string leaves the other two in place.
        Routers.map("native.app.ego.walkman.album.listcomplex", EgoWalkmanAlbumListComplexActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.walkman.album.listsimple", EgoWalkmanAlbumListSimpleActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.walkman.album.listselect", EgoWalkmanAlbumListSelectActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.ego.walkman.album.wordlist", EgoWalkmanAlbumWordListActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The group blocks run from member detail down to the group main screen. Each string
        // starts with "native.app.group".
        Routers.map("native.app.group.member.detail", GroupMemberDetailActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.group.member.list", GroupMemberListActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The string's last segments, "msg.center", differ from the class name
        // GroupMessageActivity. Search by the string when tracing this route.
        Routers.map("native.app.group.msg.center", GroupMessageActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.group.search.main", GroupSearchActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.group.detail", GroupDetailActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.group.main", GroupMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // BlankMatchActivity is the only class registered from the match package.
        Routers.map("native.app.match.blank", BlankMatchActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The system settings screen has its own top-level "sysset" segment instead of sitting
        // under "mine".
        Routers.map("native.app.sysset.main", SystemSetMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The three payment blocks register order, pay and recharge. Each is a single-string
        // block.
        Routers.map("native.app.payment.order", OrderActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.payment.pay", PayActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.payment.recharge", ReChargeActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The string places this route under ego.pk.mine, but FriendActivity comes from the
        // phonebook.friend package. Moving either the string or the class does not move the other.
        Routers.map("native.app.ego.pk.mine.friend", FriendActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The contact list screen, from the same phonebook package as the class registered just
        // above.
        Routers.map("native.app.phonebook.contactlist", PhoneBookListActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // WebViewMainActivity is registered under one string only.
        Routers.map("native.app.webview.main", WebViewMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // "native.search.page" has no "app." segment, like the alias strings in this method.
        // Unlike them, no "native.app." form is passed for SearchPageActivity.
        Routers.map("native.search.page", SearchPageActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // This string starts with "native.app.group" like the group block above, but its class,
        // GroupHomeWorkActivity, comes from the homework.group package.
        Routers.map("native.app.group.homework", GroupHomeWorkActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The homework blocks from here register content, detail, main and the word summary. Each
        // block holds one string.
        Routers.map("native.app.homework.content", HomeWorkContentActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.homework.detail", HomeWorkDetailActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.homework.main", HomeWorkMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The string begins with the full text of the homework.detail string two blocks up, yet it
        // is paired with WordSummaryActivity. Each string is passed whole, so this call and the
        // detail call are separate pairs.
        Routers.map("native.app.homework.detail.sumword", WordSummaryActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // From here to the share block, every string starts with "native.app.mine" and names a
        // screen under the mine package, except the alias strings added in two of these blocks.
        Routers.map("native.app.mine.token.jilu", TokenJiLuActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.ranking", MineRankingActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.aboutus", AboutUsActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The four accountmg blocks register bindthird, main, modifypwd and bindphone, each in its
        // own block.
        Routers.map("native.app.mine.accountmg.bindthird", BindThirdActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.accountmg.main", AccountMgActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.accountmg.modifypwd", ModifyPwdActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.accountmg.bindphone", BindPhoneActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.hornor.main", HornorMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.feedback", FeedbackActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The five locationschool classes, prefecture, diploma, school, province and county, sit
        // in a package named fragment even though each is registered here as its own screen class.
        Routers.map("native.app.mine.locationschool.prefrecture", PrefrectureActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.locationschool.diploma", DiplomaActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.locationschool.school", SchoolActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.locationschool.province", ProvinceActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.locationschool.county", CountyActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // InviteUserListActivity is passed under two strings, "invite.userlist" with the "app."
        // segment and "invite.list" without it. Both calls share this block's ExtraTypes.
        Routers.map("native.app.mine.invite.userlist", InviteUserListActivity.class, null, extraTypes);
        Routers.map("native.mine.invite.list", InviteUserListActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.invite.main", InviteMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // "wendou.jilu" is paired with ScoreJiLuActivity from mine.score.record, while
        // WenDouJiLuActivity is registered under its own strings four blocks further on.
        Routers.map("native.app.mine.wendou.jilu", ScoreJiLuActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // "wendou.main" goes to ScoreMainActivity, so the wendou segment in a string does not mean
        // the class lives in the wendou package.
        Routers.map("native.app.mine.wendou.main", ScoreMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The string reads "huoqufanshi" while the class name reads HuoQuFangShi, so searching for
        // the class name's spelling does not find this string.
        Routers.map("native.app.mine.wendou.huoqufanshi", ScoreHuoQuFangShiActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.mine.userinfo", UserInfoActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // Two strings reach WenDouJiLuActivity. "native.mine.coins.buyRecord" is the only string
        // in this method with an upper-case letter, so it has to be matched with exactly that
        // case.
        Routers.map("native.app.mine.wendou.chongzhijilu", WenDouJiLuActivity.class, null, extraTypes);
        Routers.map("native.mine.coins.buyRecord", WenDouJiLuActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The exchange screen sits in the wendou.duihuan package. Its string follows that package
        // path segment for segment.
        Routers.map("native.app.mine.wendou.duihuan", WenDouDuiHuanActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The account money screen. Its string carries the extra "account.money" segments before
        // "main".
        Routers.map("native.app.mine.account.money.main", MineAccountMoneyActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The mine main screen. It is registered after its sub-screens above, since blocks run in
        // order of this listing.
        Routers.map("native.app.mine.main", MineMainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // The share-success screen. The string keeps the class package's spelling "succed".
        Routers.map("native.app.mine.share.succed", ShareSuccedActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        Routers.map("native.app.main", MainActivity.class, null, extraTypes);
        Routers.map("native.app.main", MainActivity.class, null, extraTypes);

        transfer = null;
        extraTypes = new ExtraTypes();
        extraTypes.setTransfer(transfer);
        // Login is the last route registered, in a block of its own. LoginActivity is the only
        // class imported from the login package.
        Routers.map("native.app.login", LoginActivity.class, null, extraTypes);

    }
}
