/*
 * Declares the Retrofit contract for the app's backend. Each method maps one POST request to an
 * absolute URL, which Retrofit uses as-is instead of its base URL. The calls span three hosts: one
 * for common services, one for student features and one for uploads. A caller gets the
 * implementation from Retrofit and calls a method to get an RxJava 1 Observable; through the
 * RxJava call adapter, the request is only sent on subscription, and a second subscription sends
 * it again. The @Body argument is serialized by the configured converter, and every response is
 * read into a ServiceResult whose type argument decides how the payload is parsed. Several methods
 * share one endpoint and differ only in request or result type, so one server route can be read as
 * different Java types.
 */
package com.norrotia.app.wenwen.api;

import android.support.v4.util.ArrayMap;

import com.norrotia.app.wenwen.base.http.BaseHttpResult;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.course.AppModuleBaseDTO;
import com.norrotia.app.wenwen.data.dto.course.CourseDetailModuleDTO;
import com.norrotia.app.wenwen.data.dto.course.MyCourseDTO;
import com.norrotia.app.wenwen.data.dto.course.SchoolDetailModuleDTO;
import com.norrotia.app.wenwen.data.dto.ego.BookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishFakePkDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishPkResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishRealPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionDTO;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryBookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryFixPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySearchWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.SectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordFakeUserDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.BuyComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDataSetDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboSimpleDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.VerifyComboCodeDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.DeleteFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInviteDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkRankingDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryEgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryOpponentDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkRankingDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.AddPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.CountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.PrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.ProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryCountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryPrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QuerySchoolDTO;
import com.norrotia.app.wenwen.data.dto.login.LoginDTO;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdBindVerifyDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdRegisterDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiRegisterDTO;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoQueryDTO;
import com.norrotia.app.wenwen.data.dto.mine.PasswordDTO;
import com.norrotia.app.wenwen.data.dto.mine.hornor.HornorLevelDTO;
import com.norrotia.app.wenwen.data.dto.mine.hornor.QueryHornorLevelDTO;
import com.norrotia.app.wenwen.data.dto.mine.invite.InviteUserDTO;
import com.norrotia.app.wenwen.data.dto.mine.invite.QueryInviteUserDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.huoqu.QueryScoreHuoQuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.huoqu.ScoreHuoQuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.QueryScoreJiLuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.ScoreJiLuDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;
import com.norrotia.app.wenwen.data.dto.payment.BeanRechargeTip;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.QueryWenWenContactDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.WenWenContactDTO;
import com.norrotia.app.wenwen.data.dto.system.DeviceInfoDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.dto.token.jilu.QueryTokenJiLuDTO;
import com.norrotia.app.wenwen.data.dto.token.jilu.TokenJiLuDTO;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.QueryWenDouiJiLuDTO;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.WenDouJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.data.entity.note.FoldersBean;
import com.norrotia.app.wenwen.data.entity.note.NoteBean;
import com.norrotia.app.wenwen.data.entity.note.NoteListResult;
import com.norrotia.app.wenwen.data.entity.payment.PayDataResult;
import com.norrotia.app.wenwen.data.entity.payment.PayQueryDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.SubjectListBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.UnitDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.course.ClassHourDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.course.chapter.DirectoryDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.course.evaluate.EvaluateBean;
import com.norrotia.app.wenwen.data.entity.subcourse.course.evaluate.EvaluateDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.school.SchoolDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.school.SchoolLabelDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.teacher.TeacherDataResut;
import com.norrotia.app.wenwen.data.query.Page;
import com.norrotia.app.wenwen.data.query.note.NoteFolderSearch;
import com.norrotia.app.wenwen.data.query.note.NoteSearch;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.group.entity.GroupListDTO;
import com.norrotia.library.group.entity.GroupMsgDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.JoinGroupDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;
import com.norrotia.library.group.entity.QueryGroupMemberDTO;
import com.norrotia.library.group.entity.QueryGroupMsgDTO;
import com.norrotia.library.homework.entity.CheckHomeWorkDTO;
import com.norrotia.library.homework.entity.FinishHomeWorkDTO;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryGroupHomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;
import com.norrotia.library.homework.entity.QueryUserWordResultDTO;
import com.norrotia.library.homework.entity.UserWordResultDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;
import com.tencent.qcloud.presentation.dto.QueryTIMUserDataDTO;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from the annotations, so the interface holds no
 * code of its own. An annotation combination Retrofit cannot handle surfaces when the method is
 * first used, not at compile time.
 */
public interface ApiService {

    /**
     * Sends a VerifyCodeDTO and reads back a Boolean. getLoginVerifyCode and getRegisteVerifyCode
     * use the same DTO type, so the object that requests a code has the same shape as the one that
     * checks it.
     */
    @POST("https://platform.example/consumer-common/action/system/verifycode/check")
    Observable<ServiceResult<Boolean>> checkVerifyCode(@Body VerifyCodeDTO param);

    /**
     * 用户登录
     */
    @POST("https://platform.example/consumer-common/action/system/user/login")
    Observable<ServiceResult<LoginResultDTO>> login(@Body LoginDTO params);

    /**
     * 三方登录接口
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdLogin")
    Observable<ServiceResult<String>> thirdLogin(@Body ThirdBindVerifyDTO dto);

    /**
     * 获取登录验证码
     */
    @POST("https://platform.example/consumer-common/action/system/verifycode/get")
    Observable<ServiceResult<Boolean>> getLoginVerifyCode(@Body VerifyCodeDTO params);

    /**
     * 获取注册验证码
     */
    @POST("https://platform.example/consumer-common/action/system/verifycode/get")
    Observable<ServiceResult<Boolean>> getRegisteVerifyCode(@Body VerifyCodeDTO params);

    /**
     * 登出
     */
    @POST("https://platform.example/consumer-common/action/system/user/logout")
    Observable<ServiceResult<Boolean>> logout();

    /**
     * 第三方注册
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdRegist")
    Observable<ServiceResult<LoginResultDTO>> thirdRegist(@Body ThirdRegisterDTO params);

    /**
     * 第三方绑定验证码校验
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdBindVerify")
    Observable<ServiceResult<Boolean>> thirdBindVerify(@Body ThirdBindVerifyDTO dto);

    @POST("https://platform.example/consumer-common/action/deviceRecord/add")
    Observable<ServiceResult<Boolean>> addDeviceRecordInfo(@Body DeviceInfoDTO deviceInfoDTO);

    /**
     * The payload is parsed into UpdateInfoDTO by the converter, and the update query itself is
     * described only by the fields of QueryUpdateDTO.
     */
    @POST("https://platform.example/consumer-common/action/androidInstallConfig/checkUpdate")
    Observable<ServiceResult<UpdateInfoDTO>> checkAppUpdateInfo(@Body QueryUpdateDTO updateDTO);

    /**
     * 获取用户详情
     */
    @POST("https://learner.example/consumer-student/action/system/user/detail")
    Observable<ServiceResult<UserBean>> getUserDetailInfo();

    /**
     * 获取腾讯IM登录信息
     */
    @POST("https://platform.example/consumer-common/action/system/user/getIMLoginInfo")
    Observable<ServiceResult<TIMUserDataDTOResult>> getTIMUserInfo(@Body QueryTIMUserDataDTO timUserDataDTO);

    /**
     * 上传图片
     */
    @Multipart
    @POST("https://uploads.example/consumer-attachment/action/attachment/upLoad")
    Observable<ServiceResult<String>> uploadAttachment(@Part MultipartBody.Part file);

    /**
     * 上传多个文件
     */
    @Multipart
    @POST("https://uploads.example/consumer-attachment/action/attachment/upLoadFiles")
    Observable<ServiceResult<List<String>>> uploadFiles(@PartMap Map<String, RequestBody> filesInfo);

    /**
     * 按地区查询学校
     */
    @POST("https://platform.example/consumer-common/action/system/location/listHighSchool")
    Observable<ServiceResult<List<String>>> getHighSchoolByRegion(@Body QuerySchoolDTO params);

    /**
     * Takes the same QuerySchoolDTO and returns the same List of String as getHighSchoolByRegion.
     * Only the endpoint differs, so one query object can be reused across school levels.
     */
    @POST("https://platform.example/consumer-common/action/system/location/listMiddleSchool")
    Observable<ServiceResult<List<String>>> getMiddleSchoolByRegion(@Body QuerySchoolDTO params);

    /**
     * Same request and result types as the other school-listing calls; the chosen endpoint alone
     * picks the school level.
     */
    @POST("https://platform.example/consumer-common/action/system/location/listPrimarySchool")
    Observable<ServiceResult<List<String>>> getPrimarySchoolByRegion(@Body QuerySchoolDTO params);

    /**
     * Shares QuerySchoolDTO with the other school lists. Which of its fields matter is decided by
     * the endpoint, not by the Java type.
     */
    @POST("https://platform.example/consumer-common/action/system/location/listCollegeSchool")
    Observable<ServiceResult<List<String>>> getCollegeSchoolByRegion(@Body QuerySchoolDTO params);

    /**
     * The method name says province while the parameter is still QuerySchoolDTO, so a caller fills
     * the same DTO and the endpoint decides which fields are read.
     */
    @POST("https://platform.example/consumer-common/action/system/location/listUniversity")
    Observable<ServiceResult<List<String>>> getUniversityByProvince(@Body QuerySchoolDTO params);

    /**
     * 地区相关
     */
    @POST("https://platform.example/consumer-common/action/system/location/listProvince")
    Observable<ServiceResult<List<ProvinceDTO>>> getProvinceDataList(@Body QueryProvinceDTO params);

    /**
     * Returns PrefectureDTO items, the level between getProvinceDataList and getCountyDataList in
     * this group of location calls. Each level has its own query DTO type.
     */
    @POST("https://platform.example/consumer-common/action/system/location/listCity")
    Observable<ServiceResult<List<PrefectureDTO>>> getPrefectureDataList(@Body QueryPrefectureDTO params);

    /**
     * The last level of the location chain, returning CountyDTO items for the QueryCountyDTO sent.
     */
    @POST("https://platform.example/consumer-common/action/system/location/listRegion")
    Observable<ServiceResult<List<CountyDTO>>> getCountyDataList(@Body QueryCountyDTO params);

    /**
     * 个人修改
     */
    @POST("https://learner.example/consumer-student/action/system/user/perfect")
    Observable<ServiceResult<PerfectResultDTO>> modifyUserInfo(@Body UserInfoDTO userInfo);

    /**
     * 单词书相关
     */
    @POST("https://learner.example/consumer-student/action/wordBook/listStage")
    Observable<ServiceResult<List<WordStageDTO>>> getWordStageList(@Body QueryWordStageDTO dto);

    /**
     * Second step of the word book lookup, after getWordStageList. It returns WordPublisherDTO
     * items for a QueryWordPublisherDTO.
     */
    @POST("https://learner.example/consumer-student/action/wordBook/listPublisher")
    Observable<ServiceResult<List<WordPublisherDTO>>> getWordPublisherList(@Body QueryWordPublisherDTO dto);

    /**
     * Returns the WordBookDTO list for the query; stage, publisher and book each have their own
     * query type.
     */
    @POST("https://learner.example/consumer-student/action/wordBook/listBook")
    Observable<ServiceResult<List<WordBookDTO>>> getWordBookList(@Body QueryWordBookDTO dto);

    /**
     * Adds to the walkman list using WordMemoryDTO. removeWalkmanInfo, the memory calls and the
     * word-book add/remove calls share this DTO type; the endpoint alone says which action is
     * taken.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/add")
    Observable<ServiceResult<Boolean>> addWalkmanInfo(@Body WordMemoryDTO dto);

    /**
     * Counterpart of addWalkmanInfo on a separate endpoint with the same WordMemoryDTO body. The
     * result is a Boolean only, so the caller must refresh any list itself.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/remove")
    Observable<ServiceResult<Boolean>> removeWalkmanInfo(@Body WordMemoryDTO dto);

    /**
     * Paged: the payload is a PageResult wrapping a List of WordDTO, unlike getSearchWordList,
     * which returns a bare list.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/listWord")
    Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanWordList(@Body QueryWalkManWordDTO dto);

    /**
     * Also paged into PageResult, but it takes QueryWordDTO rather than the walkman query type.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/memory/listWord")
    Observable<ServiceResult<PageResult<List<WordDTO>>>> getMemoryWordList(@Body QueryWordDTO dto);

    /**
     * Adds a whole word book to the walkman list through the same WordMemoryDTO shape that
     * single-word calls use.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/addWordBook")
    Observable<ServiceResult<Boolean>> addWalkmanAddWordBook(@Body WordMemoryDTO dto);

    /**
     * Removes a word book from the walkman list. The name says nothing of walkman, but the
     * endpoint sits with the other walkman actions.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/removeWordBook")
    Observable<ServiceResult<Boolean>> removeWordBook(@Body WordMemoryDTO dto);

    /**
     * Resets memory progress through WordMemoryDTO and returns only a Boolean, unlike
     * saveMemoryInfo, which returns a WordMemoryResultDTO.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/memory/reset")
    Observable<ServiceResult<Boolean>> resetMemoryInfo(@Body WordMemoryDTO dto);

    /**
     * The only WordMemoryDTO call here whose payload is a structured result rather than a Boolean.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/memory/save")
    Observable<ServiceResult<WordMemoryResultDTO>> saveMemoryInfo(@Body WordMemoryDTO dto);

    /**
     * Creates an album and returns a String payload. Listing, editing, setting and removing albums
     * all take the same QueryWalkmanAlbumDTO type.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/addAlbum")
    Observable<ServiceResult<String>> addUserAlbumData(@Body QueryWalkmanAlbumDTO dto);

    /**
     * Lists albums as WalkmanAlbumDTO items. The request is the same QueryWalkmanAlbumDTO type
     * used to create or delete an album.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/listAlbum")
    Observable<ServiceResult<List<WalkmanAlbumDTO>>> getUserAlbumDataList(@Body QueryWalkmanAlbumDTO dto);

    /**
     * Deletes an album through QueryWalkmanAlbumDTO; the Boolean result is the only feedback.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/removeAlbum")
    Observable<ServiceResult<Boolean>> deleteUserAlbumData(@Body QueryWalkmanAlbumDTO dto);

    /**
     * Edits an album; same body type and Boolean result as deleteUserAlbumData.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/editAlbum")
    Observable<ServiceResult<Boolean>> modifyUserAlbumData(@Body QueryWalkmanAlbumDTO dto);

    /**
     * Sets an album through QueryWalkmanAlbumDTO and reads back a Boolean; the endpoint differs
     * from editAlbum.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/setAlbum")
    Observable<ServiceResult<Boolean>> setUserAlbumData(@Body QueryWalkmanAlbumDTO dto);

    /**
     * Moves words between albums with a dedicated MoveAlbumWordDTO instead of the shared album
     * query type.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/moveAlbumWalkmanWord")
    Observable<ServiceResult<Boolean>> moveWalkmanAlbumWord(@Body MoveAlbumWordDTO dto);

    /**
     * Paged list of the words in one album, wrapped in PageResult like the other walkman word
     * lists.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/listAlbumWord")
    Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanAlbumWordList(@Body QueryAlbumWordDTO dto);

    /**
     * Batch-adds words from an AddPKWordDTO through the walkman batchAddWordBook endpoint,
     * although the method name says album.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/walkman/batchAddWordBook")
    Observable<ServiceResult<Boolean>> addPkWordToAlbum(@Body AddPKWordDTO dto);

    /**
     * 单词词典
     */
    @POST("https://learner.example/consumer-student/action/word/search")
    Observable<ServiceResult<List<WordDTO>>> getSearchWordList(@Body QuerySearchWordDTO params);

    //------------------------------------------笔列表的相关的文件 begin----------------------------------------------//

    /**
     * 添加笔记文件
     */
    @POST("https://learner.example/consumer-student/action/note/file/add")
    Observable<ServiceResult<Boolean>> addNoteFile(@Body NoteBean param);

    /**
     * 添加笔记文件夹
     */
    @POST("https://learner.example/consumer-student/action/note/folder/add")
    Observable<ServiceResult<Boolean>> addNoteDir(@Body NoteBean param);

    /**
     * 查询笔记列表
     */
    @POST("https://learner.example/consumer-student/action/note/getNoteList")
    Observable<ServiceResult<NoteListResult>> getNoteList(@Body NoteSearch noteSearch);

    /**
     * 查询文件夹列表
     */
    @POST("https://learner.example/consumer-student/action/note/folder/tree")
    Observable<ServiceResult<List<FoldersBean>>> getFolderList(@Body NoteFolderSearch folderSearch);

    /**
     * 删除笔记
     */
    @POST("https://learner.example/consumer-student/action/note/deleteNotes")
    Observable<ServiceResult<Boolean>> deleteNote(@Body Map<String, List<String>> params);

    /**
     * 移动笔记
     */
    @POST("https://learner.example/consumer-student/action/note/moveNotes")
    Observable<ServiceResult<Boolean>> moveNotes(@Body Map<String, Object> params);

    /**
     * 搜索笔记
     */
    @POST("https://learner.example/consumer-student/action/note/searchNoteList")
    Observable<ServiceResult<NoteListResult>> searchNoteList(@Body NoteSearch noteSearch);

    //------------------------------------------笔列表的相关的文件 end----------------------------------------------//

    //------------------------------------------乐题匹的相关的内容 begin----------------------------------------------//

    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/accept")
    Observable<ServiceResult<Boolean>> acceptPK(@Body SettingPkStatusDTO params);

    /**
     * Counterpart of acceptPK with the same SettingPkStatusDTO body. The two calls differ only in
     * endpoint.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/disable")
    Observable<ServiceResult<Boolean>> disablePK(@Body SettingPkStatusDTO params);

    /**
     * 获取电脑闯关列表
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/section/listSection")
    Observable<ServiceResult<PageResult<List<SectionCardDTO>>>> getSectionList(@Body QuerySectionCardDTO querySectionCardDTO);

    /**
     * Returns the words of one section as a plain List, not paged, for the QuerySectionWordDTO
     * sent.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/section/listWord")
    Observable<ServiceResult<List<WordDTO>>> getSectionWordList(@Body QuerySectionWordDTO dto);

    /**
     * Reports a passed section with PassSectionDTO and reads a PassSectionResultDTO back. This is
     * the only section call whose result is a structured object.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/section/pass")
    Observable<ServiceResult<PassSectionResultDTO>> passSection(@Body PassSectionDTO sectionDTO);


    /**
     * Payload is a LearnedWordBookResult object rather than a List. saveWordBook and
     * removeLearnedBook manage the same learned-book data.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/statistic/listLearnedBook")
    Observable<ServiceResult<LearnedWordBookResult>> getLearnedWordBookList(@Body QueryLearnedBookDTO bookDTO);


    /**
     * 查询PK固定词列表
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/listFixedWord")
    Observable<ServiceResult<List<WordDTO>>> getPkFixedWordList(@Body QueryFixPKWordDTO params);

    /**
     * 获取PK历史记录列表
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/listPKHistoryInfo")
    Observable<ServiceResult<PageResult<List<EgoPkHistoryDTO>>>> getEgoPkHistoryInfoList(@Body QueryPkHistoryDTO params);

    /**
     * 查询PK随机词列表
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/listRandomWord")
    Observable<ServiceResult<List<WordDTO>>> getPkRandomWordList(@Body QueryPKWordDTO params);

    /**
     * 创建乐题匹
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/start")
    Observable<ServiceResult<EgoPkInfoDTO>> startPK(@Body StartEgoPkDTO pkDTO);

    /**
     * 查询对战PK
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/listPKInfo")
    Observable<ServiceResult<List<EgoPkInviteDTO>>> getEgoPkInfoList(@Body QueryPkInfoDTO infoDTO);

    /**
     * 通过手机号加好友
     */
    @POST("https://platform.example/consumer-common/action/system/friend/addByMobile")
    Observable<ServiceResult<Boolean>> addFriendByMobile(@Body AddFriendDTO friendDTO);

    /**
     * 删除好友
     */
    @POST("https://platform.example/consumer-common/action/system/friend/delete")
    Observable<ServiceResult<Boolean>> deleteFriendById(@Body DeleteFriendDTO friendDTO);

    /**
     * 查询PK排行
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/listPKRankingInfo")
    Observable<ServiceResult<PageResult<List<EgoPkRankingDTO>>>> getEgoPkRankingInfoList(@Body QueryPkRankingDTO queryPkRankingDTO);

    /**
     * 查询用户的统计情况
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/statistic/getStatistics")
    Observable<ServiceResult<EgoUserStatisticsDTO>> getEgoStatistics();

    /**
     * 获取好友列表
     */
    @POST("https://platform.example/consumer-common/action/system/friend/list")
    Observable<ServiceResult<PageResult<List<EgoFriendDTO>>>> getEgoFriendList(@Body QueryEgoFriendDTO dto);

    /**
     * 按手机号查询联系人状态
     */
    @POST("https://platform.example/consumer-common/action/system/friend/listStatusByMobile")
    Observable<ServiceResult<List<WenWenContactDTO>>> getWenWenContactDatas(@Body QueryWenWenContactDTO dto);

    /**
     * 查询真人对战的对手数据
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/getRealOpponent")
    Observable<ServiceResult<WordFakeUserDTO>> getEgoRealOpponent(@Body QueryOpponentDTO queryOpponentDTO);

    /**
     * 查询假人对战的对手数据
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/getFakeOpponent")
    Observable<ServiceResult<WordFakeUserDTO>> getEgoFakePkOpponent(@Body QueryOpponentDTO queryOpponentDTO);

    /**
     * 结束真人对战PK
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/finishReal")
    Observable<ServiceResult<FinishPkResultDTO>> finishRealUserPK(@Body FinishRealPkDTO realPkDTO);

    /**
     * 结束假人对战PK
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/pk/finishFake")
    Observable<ServiceResult<FinishPkResultDTO>> finishFakeUserPK(@Body FinishFakePkDTO fakePkDTO);


    /**
     * 查询单词书统计
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/statistic/getStatistics")
    Observable<ServiceResult<BookStatisticsDTO>> getBookStatistics(@Body QueryBookStatisticsDTO dto);

    /**
     * Saves book info with SaveWordBookDTO. The parameter name says learned book, but the type is
     * the save DTO.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/statistic/saveBookInfo")
    Observable<ServiceResult<Boolean>> saveWordBook(@Body SaveWordBookDTO learnedBookDTO);

    /**
     * Removes a learned book using QueryLearnedBookDTO, the same type that exchangeBook and
     * buyWordBook send.
     */
    @POST("https://learner.example/consumer-student/action/wordUserInfo/statistic/removeLearnedBook")
    Observable<ServiceResult<Boolean>> removeLearnedBook(@Body QueryLearnedBookDTO query);

    //------------------------------------------乐题匹的相关的内容 end----------------------------------------------//


    /**
     * 积分相关
     */
    @POST("https://learner.example/consumer-student/action/score/listType")
    Observable<ServiceResult<List<ScoreHuoQuDTO>>> getScoreHuoQuDatas(@Body QueryScoreHuoQuDTO query);

    /**
     * Second of three score calls; each has its own query type and returns a plain List, not a
     * PageResult.
     */
    @POST("https://learner.example/consumer-student/action/score/listHistory")
    Observable<ServiceResult<List<ScoreJiLuDTO>>> getScoreHistoryList(@Body QueryScoreJiLuDTO query);

    /**
     * Returns honor levels as HornorLevelDTO items for the given QueryHornorLevelDTO.
     */
    @POST("https://learner.example/consumer-student/action/score/listHonor")
    Observable<ServiceResult<List<HornorLevelDTO>>> getHornorLevelList(@Body QueryHornorLevelDTO query);


    /**
     * 其他用户相关的接口
     */
    @POST("https://learner.example/consumer-student/action/system/user/listInviteRecord")
    Observable<ServiceResult<List<InviteUserDTO>>> getInviteUserList(@Body QueryInviteUserDTO query);

    /**
     * Exchanges an invitation code, sending ExchangeInviteCodeDTO and reading an
     * ExchangeInviteCodeResultDTO.
     */
    @POST("https://learner.example/consumer-student/action/system/user/exchangeInvitation")
    Observable<ServiceResult<ExchangeInviteCodeResultDTO>> exchangeInvitation(@Body ExchangeInviteCodeDTO dto);

    /**
     * Uses the same endpoint, request type and result type as exchangeInvitation, so the two calls
     * send identical requests for identical arguments.
     */
    @POST("https://learner.example/consumer-student/action/system/user/exchangeInvitation")
    Observable<ServiceResult<ExchangeInviteCodeResultDTO>> exchangeCouponCode(@Body ExchangeInviteCodeDTO dto);

    /**
     * Records a share with UserShareDTO and reads back a UserShareResultDTO.
     */
    @POST("https://learner.example/consumer-student/action/system/user/share")
    Observable<ServiceResult<UserShareResultDTO>> userShareApp(@Body UserShareDTO dto);

    /**
     * Reuses UserShareDTO as the request but goes to the common service and returns a List of
     * UserShareContentRespDto.
     */
    @POST("https://platform.example/consumer-common/action/bean/listShareContent")
    Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(@Body UserShareDTO dto);

    /**
     * 充值兑换相关
     */
    @POST("https://learner.example/consumer-student/action/wordBook/exchangeBook")
    Observable<ServiceResult<Integer>> exchangeBook(@Body QueryLearnedBookDTO query);

    /**
     * Buys a word book with the same QueryLearnedBookDTO as exchangeBook. Both return an Integer
     * payload rather than a Boolean.
     */
    @POST("https://learner.example/consumer-student/action/wordBook/buyBook")
    Observable<ServiceResult<Integer>> buyWordBook(@Body QueryLearnedBookDTO query);

    @POST("https://learner.example/consumer-student/action/wordUserInfo/removeLearnedBook")
    Observable<ServiceResult<Boolean>> queryHasBuyWordBook(@Body QueryLearnedBookDTO query);

    /**
     * The parameter is named type but is a QueryWenDouDTO object, serialized whole as the body.
     */
    @POST("https://learner.example/consumer-student/action/beanRecharge/listRechargeMap")
    Observable<ServiceResult<List<WenDouDTO>>> getPaymentWenDouList(@Body QueryWenDouDTO type);

    /**
     * Sends a PasswordDTO to check a password; updatePassword takes the same DTO type on a
     * separate endpoint.
     */
    @POST("https://platform.example/consumer-common/action/system/user/verifyPassword")
    Observable<ServiceResult<Boolean>> verifyPassword(@Body PasswordDTO dto);

    /**
     * Same PasswordDTO type as verifyPassword, so one object can carry the fields for both calls.
     */
    @POST("https://platform.example/consumer-common/action/system/user/updatePassword")
    Observable<ServiceResult<Boolean>> updatePassword(@Body PasswordDTO dto);

    /**
     * Returns the bean recharge history as a plain List for the query sent.
     */
    @POST("https://learner.example/consumer-student/action/bean/listHistory")
    Observable<ServiceResult<List<WenDouJiLuDTO>>> getWenDouRechargeRecordList(@Body QueryWenDouiJiLuDTO query);

    /**
     * Same shape as getWenDouRechargeRecordList, with token-specific query and result types.
     */
    @POST("https://learner.example/consumer-student/action/otc/listHistory")
    Observable<ServiceResult<List<TokenJiLuDTO>>> getTokenRechargeRecordList(@Body QueryTokenJiLuDTO query);

    /**
     * Takes a raw HashMap instead of a DTO, so the keys the server needs are fixed only by
     * callers. The converter serializes whatever entries the map holds.
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdBind")
    Observable<ServiceResult<Boolean>> bindThirdAccount(@Body HashMap<String, Object> param);

    /**
     * Same raw HashMap body as bindThirdAccount, on the unbind endpoint.
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdUnbind")
    Observable<ServiceResult<Boolean>> unBindThirdAccount(@Body HashMap<String, Object> param);

    /**
     * Sends ZhendiLoginDTO and reads a ZhendiLoginResultDTO. zhendiBind sends the same DTO type
     * but reads only a Boolean.
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdZhendiVerify")
    Observable<ServiceResult<ZhendiLoginResultDTO>> zhendiLogin(@Body ZhendiLoginDTO dto);

    /**
     * Declares no parameter, so Retrofit sends a POST with an empty body.
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdZhendiUnbind")
    Observable<ServiceResult<Boolean>> unBindZhendi();

    /**
     * Registers through the Zhendi flow and returns a LoginResultDTO, the same result type as
     * login and thirdRegist.
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdZhendiRegist")
    Observable<ServiceResult<LoginResultDTO>> zhendiRegister(@Body ZhendiRegisterDTO registerDTO);

    /**
     * Same ZhendiLoginDTO as zhendiLogin, but the endpoint binds the account and the result is
     * only a Boolean.
     */
    @POST("https://platform.example/consumer-common/action/system/user/thirdZhendiBind")
    Observable<ServiceResult<Boolean>> zhendiBind(@Body ZhendiLoginDTO dto);

    /**
     * Sends a JoinGroupDTO, and the result is a Boolean only.
     */
    @POST("https://platform.example/consumer-common/action/system/group/joinMsg")
    Observable<ServiceResult<Boolean>> joinGroup(@Body JoinGroupDTO joinGroupDTO);

    /**
     * Accepts a group invite with AcceptGroupDTO; the Boolean result carries no group details.
     */
    @POST("https://platform.example/consumer-common/action/system/group/acceptInviteMsg")
    Observable<ServiceResult<Boolean>> acceptInviteGroup(@Body AcceptGroupDTO groupDTO);

    /**
     * Paged list of GroupMsgDTO wrapped in PageResult for the QueryGroupMsgDTO sent.
     */
    @POST("https://platform.example/consumer-common/action/system/group/listMsg")
    Observable<ServiceResult<PageResult<List<GroupMsgDTO>>>> getGroupMsgList(@Body QueryGroupMsgDTO msgDTO);

    /**
     * Marks or checks a group message with CheckGroupMsgDTO and returns a Boolean.
     */
    @POST("https://platform.example/consumer-common/action/system/group/checkMsg")
    Observable<ServiceResult<Boolean>> checkGroupMsg(@Body CheckGroupMsgDTO checkGroupMsgDTO);

    /**
     * Declares no parameter, so Retrofit posts an empty body; the payload is one GroupListDTO
     * object rather than a List.
     */
    @POST("https://platform.example/consumer-common/action/system/group/list")
    Observable<ServiceResult<GroupListDTO>> getGroupList();

    /**
     * Same endpoint, body type and result type as detailGroup, so either method sends the same
     * request.
     */
    @POST("https://platform.example/consumer-common/action/system/group/detail")
    Observable<ServiceResult<GroupSimpleDTO>> getGroupDetail(@Body QueryGroupDTO dto);

    /**
     * Identical in endpoint and types to getGroupDetail.
     */
    @POST("https://platform.example/consumer-common/action/system/group/detail")
    Observable<ServiceResult<GroupSimpleDTO>> detailGroup(@Body QueryGroupDTO dto);

    /**
     * Paged member list. GroupUserInfoDTO is also the body type for updateGroupUserInfo and
     * deleteGroupUserInfo.
     */
    @POST("https://platform.example/consumer-common/action/system/group/listUser")
    Observable<ServiceResult<PageResult<List<GroupUserInfoDTO>>>> getGroupMemberList(@Body QueryGroupMemberDTO dto);

    /**
     * Sends a whole GroupUserInfoDTO as the body, the same type getGroupMemberList returns in its
     * pages.
     */
    @POST("https://platform.example/consumer-common/action/system/group/updateUser")
    Observable<ServiceResult<Boolean>> updateGroupUserInfo(@Body GroupUserInfoDTO infoDTO);

    /**
     * Same GroupUserInfoDTO body as updateGroupUserInfo; only the endpoint decides that the member
     * is removed.
     */
    @POST("https://platform.example/consumer-common/action/system/group/deleteUser")
    Observable<ServiceResult<Boolean>> deleteGroupUserInfo(@Body GroupUserInfoDTO infoDTO);

    @POST("https://learner.example/consumer-student/action//course/subjectCourse/checkMyCourseState")
    Observable<ServiceResult<Map<String, Boolean>>> checkMyCourseState(@Body Map<String,Object> params);

    //-----------------课程api   begin---------------------
    @POST("https://learner.example/consumer-student/action/course/subjectCourse/complexList")
    Observable<ServiceResult<CourseDataResult>> getSubCourseList(@Body Map<String,Object> params);


    /**
     * Posts to the app-module endpoint that getCourseDetailModuleInfo and
     * getSchoolDetailModuleInfo also use. The declared result type here, AppModuleBaseDTO, decides
     * how the payload is parsed.
     */
    @POST("https://learner.example/consumer-student/action/appmodule/getAppModule")
    Observable<ServiceResult<AppModuleBaseDTO>> getHomeAppModuleInfo(@Body ArrayMap<String, Object> params);

    //-----------------课程api   end-------------------


    //-----------------我的      自己听课程api   begin---------------------
    @POST("https://learner.example/consumer-student/action/course/subjectViewRecord/listMyViewCourse")
    Observable<ServiceResult<Page<MyCourseDTO>>> listMyViewCourse(@Body Map<String,Object> params);

    /**
     * Takes a loose Map body, and the payload is read as a String.
     */
    @POST("https://learner.example/consumer-student/action/course/subjectViewRecord/updateCollect")
    Observable<ServiceResult<String>> updateCollect(@Body Map<String,Object> params);
    //-----------------我的   自己听课程api   end-------------------


    //-----------------课程购买记录api   begin---------------------
    @POST("https://learner.example/consumer-student/action/course/subjectBuyRecord/add")
    Observable<ServiceResult<PayDataResult>> addSubCourseBuyRecord(@Body Map<String,Object> param);

    /**
     * Queries the status of a course order; addSubCourseBuyRecord creates the order this call asks
     * about.
     */
    @POST("https://learner.example/consumer-student/action/course/subjectBuyRecord/queryOrder")
    Observable<ServiceResult<PayQueryDataResult>> queryCourseOrderStatus(@Body Map<String,Object> params);

    //-----------------课程购买记录api   end-------------------


    //-----------------单独课程   begin---------------------
    @POST("https://learner.example/consumer-student/action/appmodule/getAppModule")
    Observable<ServiceResult<CourseDetailModuleDTO>> getCourseDetailModuleInfo(@Body ArrayMap<String, Object> param);

    /**
     * Sends an EvaluateBean object, and the payload is read as a BaseHttpResult nested inside
     * ServiceResult.
     */
    @POST("https://learner.example/consumer-student/action/course/subjectEvaluate/add")
    Observable<ServiceResult<BaseHttpResult>> addSubjectEvaluate(@Body EvaluateBean evaluate);

    /**
     * Loose Map body; the payload is an EvaluateDataResult object, not a List.
     */
    @POST("https://learner.example/consumer-student/action/course/subjectEvaluate/list")
    Observable<ServiceResult<EvaluateDataResult>> getSubjectEvaluateList(@Body Map<String,Object> params);

    /**
     * Returns a DirectoryDataResult for a loose Map query.
     */
    @POST("https://learner.example/consumer-student/action/course/subjectDirectory/tree")
    Observable<ServiceResult<DirectoryDataResult>> getSubjectDirectoryTree(@Body Map<String,Object> params);
    //-----------------单独课程   end-------------------

    @POST("https://learner.example/consumer-student/action/course/school/list")
    Observable<ServiceResult<SchoolDataResult>> getSchoolList(@Body Map<String,Object> params);

    /**
     * Takes a Map body, like getSchoolList, and parses the payload into TeacherDataResut.
     */
    @POST("https://learner.example/consumer-student/action/course/school/listSchoolTeachers")
    Observable<ServiceResult<TeacherDataResut>> getListTeachers(@Body Map<String,Object> params);

    //-----------------学校详情   begin---------------------
    @POST("https://learner.example/consumer-student/action/appmodule/getAppModule")
    Observable<ServiceResult<SchoolDetailModuleDTO>> getSchoolDetailModuleInfo(@Body ArrayMap<String, Object> startRowm);
    /**
     * Lists school labels for a Map query, read into SchoolLabelDataResult.
     */
    @POST("https://learner.example/consumer-student/action/course/subjectSchoolLabel/list")
    Observable<ServiceResult<SchoolLabelDataResult>> getSubjectSchoolLabelList(@Body Map<String,Object> params);
    //-----------------学校详情   end-------------------

    @POST("https://learner.example/consumer-student/action/common/unit/tree")
    Observable<ServiceResult<List<UnitDataResult>>> getSubjectUnitList(@Body Map<String,Object> params);

    /**
     * Unlike getSubjectUnitList, which returns a List of UnitDataResult, this returns a List of
     * SubjectListBean.
     */
    @POST("https://learner.example/consumer-student/action/common/unit/getSubjectList")
    Observable<ServiceResult<List<SubjectListBean>>> getSubjectList(@Body Map<String,Object> params);

    /**
     * Returns playback URLs wrapped in one ClassHourDataResult object for the Map query sent.
     */
    @POST("https://learner.example/consumer-student/action/course/subjectClassHour/getVodPlayUrls")
    Observable<ServiceResult<ClassHourDataResult>> getVodPlayUrls(@Body Map<String,Object> params);

    //在线支付相关
    @POST("https://learner.example/consumer-student/action/beanRecharge/rechargeWXPay")
    Observable<ServiceResult<WXPayOrderInfoResultDTO>> getWXPayOrderInfoResult(@Body WXPayOrderDTO orderDTO);

    /**
     * Alipay counterpart of getWXPayOrderInfoResult. Each payment method has its own order DTO and
     * result type.
     */
    @POST("https://learner.example/consumer-student/action/beanRecharge/rechargeAliPay")
    Observable<ServiceResult<AliPayOrderInfoResultDTO>> getAliPayOrderInfoResult(@Body AliPayOrderDTO orderDTO);

    /**
     * Declares no parameter, so the POST carries an empty body; the payload is only a Boolean.
     */
    @POST("https://learner.example/consumer-student/action/bean/getTicket")
    Observable<ServiceResult<Boolean>> getTicket();

    /**
     * Paged list of ComboDataSetDTO for the QueryComboDTO sent.
     */
    @POST("https://learner.example/consumer-student/action/wordCombo/listCombo")
    Observable<ServiceResult<PageResult<List<ComboDataSetDTO>>>> getComboDataList(@Body QueryComboDTO dto);

    /**
     * Fetches one combo as a ComboDTO using the lighter QueryComboSimpleDTO.
     */
    @POST("https://learner.example/consumer-student/action/wordCombo/getComboDetail")
    Observable<ServiceResult<ComboDTO>> getBookComboDetail(@Body QueryComboSimpleDTO dto);

    /**
     * Buys a combo with BuyComboDTO; like buyWordBook, the payload is an Integer.
     */
    @POST("https://learner.example/consumer-student/action/wordCombo/buyCombo")
    Observable<ServiceResult<Integer>> buyCombo(@Body BuyComboDTO dto);

    /**
     * Daily sign-in on the student service; the result is a SignInResultDTO object.
     */
    @POST("https://learner.example/consumer-student/action/system/user/signIn")
    Observable<ServiceResult<SignInResultDTO>> signIn(@Body SignInDTO params);

    /**
     * Checks a combo code and returns a Boolean, with its own VerifyComboCodeDTO type.
     */
    @POST("https://learner.example/consumer-student/action/wordCombo/verify")
    Observable<ServiceResult<Boolean>> verifyComboCode(@Body VerifyComboCodeDTO dto);

    @POST("https://learner.example/consumer-student/action/")
    Observable<ServiceResult<PageResult<List<MatchInfoDTO>>>> getMatchInfoList(@Body MatchInfoQueryDTO dto);

    /**
     * Same endpoint as getHistoryHomeWorkList, but it sends QueryHomeWorkDTO, so the body fields
     * alone separate the two queries.
     */
    @POST("https://learner.example/consumer-student/action/homework/list")
    Observable<ServiceResult<PageResult<List<HomeWorkDTO>>>> getHomeWorkList(@Body QueryHomeWorkDTO dto);

    /**
     * Same endpoint and result type as getHomeWorkList with a QueryGroupHomeWorkDTO body; the
     * request differs only in what that DTO serializes to.
     */
    @POST("https://learner.example/consumer-student/action/homework/list")
    Observable<ServiceResult<PageResult<List<HomeWorkDTO>>>> getHistoryHomeWorkList(@Body QueryGroupHomeWorkDTO dto);

    /**
     * Paged words of one homework, read as PageResult of WordDTO like the walkman word lists.
     */
    @POST("https://learner.example/consumer-student/action/homework/listWord")
    Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(@Body QueryHomeWorkSimpleDTO dto);

    /**
     * Returns each word's status for a user as a plain List of UserWordResultDTO.
     */
    @POST("https://learner.example/consumer-student/action/homework/listWordStatus")
    Observable<ServiceResult<List<UserWordResultDTO>>> getHomeWorkUserResult(@Body QueryUserWordResultDTO dto);

    /**
     * Sends a CheckHomeWorkDTO and reads a Boolean.
     */
    @POST("https://learner.example/consumer-student/action/homework/checkHomework")
    Observable<ServiceResult<Boolean>> checkHomework(@Body CheckHomeWorkDTO dto);

    /**
     * Uses FinishHomeWorkDTO even for the start call, so finishHomeWork sends the same type to its
     * own endpoint.
     */
    @POST("https://learner.example/consumer-student/action/homework/start")
    Observable<ServiceResult<Boolean>> startHomeWork(@Body FinishHomeWorkDTO dto);

    /**
     * Same FinishHomeWorkDTO type as startHomeWork; the endpoint alone separates starting from
     * finishing.
     */
    @POST("https://learner.example/consumer-student/action/homework/finish")
    Observable<ServiceResult<Boolean>> finishHomeWork(@Body FinishHomeWorkDTO dto);

    /**
     * Declares no parameter, so Retrofit posts an empty body, and the payload is read as a List of
     * BeanRechargeTip.
     */
    @POST("https://learner.example/consumer-student/action/beanRecharge/listRechargeTip")
    Observable<ServiceResult<List<BeanRechargeTip>>> getListRechargeTip();

}
