/*
 * Declares every server call as a Retrofit interface, which RtRxOkHttp turns into an
 * implementation against base_url. Each method only builds an Observable, and no request leaves
 * the device until something subscribes. The call adapter comes from
 * RxJava2CallAdapterFactory.create(), so the request runs on the subscribing thread, which is why
 * createRtRx subscribes on an IO thread. Gson parses the reply classes, so their field names must
 * match the server's JSON keys. Several endpoints share one reply class, so a listener that serves
 * more than one must tell the replies apart by the tag it passed, not by type.
 */
package com.pridatec.tourism.http;

import com.pridatec.tourism.activity.train.bean.CourseDataBean;
import com.pridatec.tourism.bean.Account;
import com.pridatec.tourism.bean.BackModel;
import com.pridatec.tourism.bean.BannerDataBean;
import com.pridatec.tourism.bean.BaseModel;
import com.pridatec.tourism.bean.CardInfo;
import com.pridatec.tourism.bean.CataData;
import com.pridatec.tourism.bean.CityInfo;
import com.pridatec.tourism.bean.CommentDetailBean;
import com.pridatec.tourism.bean.CommentInfoBean;
import com.pridatec.tourism.bean.CouponsBean;
import com.pridatec.tourism.bean.CourseBuyListInfo;
import com.pridatec.tourism.bean.CourseEditBean;
import com.pridatec.tourism.bean.CourseInfo;
import com.pridatec.tourism.bean.CourseListInfo;
import com.pridatec.tourism.bean.CourseRequestInfo;
import com.pridatec.tourism.bean.CourseRequestNewInfo;
import com.pridatec.tourism.bean.CourseVarify;
import com.pridatec.tourism.bean.EvalInfo;
import com.pridatec.tourism.bean.FeedTypeBean;
import com.pridatec.tourism.bean.FindBannerInfo;
import com.pridatec.tourism.bean.FreeCourseTimes;
import com.pridatec.tourism.bean.HelpCenterInfo;
import com.pridatec.tourism.bean.HomeInfo;
import com.pridatec.tourism.bean.HotInfo;
import com.pridatec.tourism.bean.IndustryInfo;
import com.pridatec.tourism.bean.IntegralShopBean;
import com.pridatec.tourism.bean.MeasurementListInfo;
import com.pridatec.tourism.bean.MeasurementResultsBean;
import com.pridatec.tourism.bean.MessageInfoBean;
import com.pridatec.tourism.bean.OfflineCourseListBean;
import com.pridatec.tourism.bean.PackageInfo;
import com.pridatec.tourism.bean.PlaceOrderInfo;
import com.pridatec.tourism.bean.PurchaseInfo;
import com.pridatec.tourism.bean.QuestionCataInfo;
import com.pridatec.tourism.bean.QuestionListInfo;
import com.pridatec.tourism.bean.QuestionSectionBean;
import com.pridatec.tourism.bean.ReportInfo;
import com.pridatec.tourism.bean.RinkingListInfo;
import com.pridatec.tourism.bean.SelectAreaBean;
import com.pridatec.tourism.bean.ShareInfo;
import com.pridatec.tourism.bean.SignListInfo;
import com.pridatec.tourism.bean.UserInfo;
import com.pridatec.tourism.bean.VersionInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The server's methods, each posted to "api/<method name>" with a JSON body
 * (createRequestBodyUtil.createRequestBody). uploadAudioFile is multipart: the map's entries and the
 * "audio" file part.
 */
public interface ApiService {

    /**
     * The paths have no leading slash, so Retrofit resolves them beneath base_url's own path; a
     * leading slash would drop that path.
     */
    @POST("api/answerHistory")
    Observable<BaseModel> answerHistory(@Body RequestBody body);

    @POST("api/bind")
    Observable<BaseModel> bind(@Body RequestBody body);

    /**
     * bindPhone, findPassword, login and register share this BaseModel<Account> reply, so one
     * handler can read the account from any of them.
     */
    @POST("api/bindPassword")
    Observable<BaseModel<Account>> bindPassword(@Body RequestBody body);

    @POST("api/bindPhone")
    Observable<BaseModel<Account>> bindPhone(@Body RequestBody body);

    @POST("api/buyCourse")
    Observable<PlaceOrderInfo> buyCourse(@Body RequestBody body);

    /**
     * This is parsed into CourseRequestNewInfo rather than buyCourse's PlaceOrderInfo, and pairing
     * the call with the other handler leaves the expected fields empty.
     */
    @POST("api/buyCourseNew")
    Observable<CourseRequestNewInfo> buyCourseNew(@Body RequestBody body);

    @POST("api/buyFreeCourse")
    Observable<BaseModel> buyFreeCourse(@Body RequestBody body);

    @POST("api/changeAvatar")
    Observable<BaseModel> changeAvatar(@Body RequestBody body);

    /**
     * collectionList answers with QuestionCataInfo while getCollection answers with
     * CourseListInfo, so the two lists need different handlers.
     */
    @POST("api/changeCollection")
    Observable<BaseModel> changeCollection(@Body RequestBody body);

    @POST("api/changeCourseCollection")
    Observable<BaseModel> changeCourseCollection(@Body RequestBody body);

    @POST("api/changeModel")
    Observable<BaseModel> changeModel(@Body RequestBody body);

    @POST("api/changePassword")
    Observable<BaseModel> changePassword(@Body RequestBody body);

    @POST("api/changePhone")
    Observable<BaseModel> changePhone(@Body RequestBody body);

    @POST("api/changeSetting")
    Observable<BaseModel> changeSetting(@Body RequestBody body);

    @POST("api/collectionList")
    Observable<QuestionCataInfo> collectionList(@Body RequestBody body);

    @POST("api/feedBackType")
    Observable<FeedTypeBean> feedBackType(@Body RequestBody body);

    @POST("api/findPassword")
    Observable<BaseModel<Account>> findPassword(@Body RequestBody body);

    /**
     * getAllCourse, getCollection, getCourseAbout, getHomeInfoType and searchKeyWords all return
     * CourseListInfo, so only the tag separates them in a shared listener.
     */
    @POST("api/getAllCourse")
    Observable<CourseListInfo> getAllCourse(@Body RequestBody body);

    @POST("api/getAllFreeCourse")
    Observable<PurchaseInfo> getAllFreeCourse(@Body RequestBody body);

    @POST("api/getAreaData")
    Observable<SelectAreaBean> getAreaData(@Body RequestBody body);

    @POST("api/getBannerResource")
    Observable<BannerDataBean> getBannerResource(@Body RequestBody body);

    /**
     * getBuyLanguageCourse and getLanguageCourse both return CourseDataBean, which comes from the
     * train activities' own bean package.
     */
    @POST("api/getBuyLanguageCourse")
    Observable<CourseDataBean> getBuyLanguageCourse(@Body RequestBody body);

    @POST("api/getCard")
    Observable<BaseModel> getCard(@Body RequestBody body);

    @POST("api/getCardList")
    Observable<BaseModel<List<CardInfo>>> getCardList(@Body RequestBody body);

    @POST("api/getCityList")
    Observable<CityInfo> getCityList(@Body RequestBody body);

    @POST("api/getCode")
    Observable<BaseModel> getCode(@Body RequestBody body);

    @POST("api/getCodeToken")
    Observable<BaseModel> getCodeToken(@Body RequestBody body);

    @POST("api/getCollection")
    Observable<CourseListInfo> getCollection(@Body RequestBody body);

    @POST("api/getCommentDetail")
    Observable<CommentDetailBean> getCommentDetail(@Body RequestBody body);

    @POST("api/getCommentList")
    Observable<CommentInfoBean> getCommentList(@Body RequestBody body);

    /**
     * This has the same reply type as getCourseCouponsListData; only the endpoint differs.
     */
    @POST("api/getCouponsListData")
    Observable<BaseModel<List<CouponsBean>>> getCouponsListData(@Body RequestBody body);

    @POST("api/getCourseAbout")
    Observable<CourseListInfo> getCourseAbout(@Body RequestBody body);

    @POST("api/getCourseBuyList")
    Observable<CourseBuyListInfo> getCourseBuyList(@Body RequestBody body);

    @POST("api/getCourseCata")
    Observable<CataData> getCourseCata(@Body RequestBody body);

    @POST("api/getCourseCouponsListData")
    Observable<BaseModel<List<CouponsBean>>> getCourseCouponsListData(@Body RequestBody body);

    @POST("api/getCourseEval")
    Observable<EvalInfo> getCourseEval(@Body RequestBody body);

    @POST("api/getCourseInfo")
    Observable<CourseRequestInfo> getCourseInfo(@Body RequestBody body);

    @POST("api/getCourseNoteData")
    Observable<BaseModel<CourseEditBean>> getCourseNoteData(@Body RequestBody body);

    @POST("api/getCourseVerify")
    Observable<CourseVarify> getCourseVerify(@Body RequestBody body);

    /**
     * getErrorQuestionNew, getTikuNew and collectionList share QuestionCataInfo, and
     * getErrorQuestionSectionListNew and getQuestionSectionListNew share QuestionSectionBean.
     */
    @POST("api/getErrorQuestionNew")
    Observable<QuestionCataInfo> getErrorQuestionNew(@Body RequestBody body);

    @POST("api/getErrorQuestionSectionListNew")
    Observable<QuestionSectionBean> getErrorQuestionSectionListNew(@Body RequestBody body);

    /**
     * getInformation reuses FindBannerInfo for its reply.
     */
    @POST("api/getFindBanner")
    Observable<FindBannerInfo> getFindBanner(@Body RequestBody body);

    @POST("api/getFreeCourseTimes")
    Observable<FreeCourseTimes> getFreeCourseTimes(@Body RequestBody body);

    @POST("api/getHomeInfo")
    Observable<HomeInfo> getHomeInfo(@Body RequestBody body);

    @POST("api/getHomeInfoType")
    Observable<CourseListInfo> getHomeInfoType(@Body RequestBody body);

    @POST("api/getIndustryList")
    Observable<IndustryInfo> getIndustryList(@Body RequestBody body);

    @POST("api/getInformation")
    Observable<FindBannerInfo> getInformation(@Body RequestBody body);

    /**
     * This returns a list, whereas getMineIntegralData returns a single IntegralShopBean.
     */
    @POST("api/getIntegralShopListData")
    Observable<BaseModel<List<IntegralShopBean>>> getIntegralShopListData(@Body RequestBody body);

    @POST("api/getLanguageCourse")
    Observable<CourseDataBean> getLanguageCourse(@Body RequestBody body);

    @POST("api/getMeasurementListData")
    Observable<MeasurementListInfo> getMeasurementListData(@Body RequestBody body);

    @POST("api/getMeasurementResultsData")
    Observable<BaseModel<MeasurementResultsBean>> getMeasurementResultsData(@Body RequestBody body);

    @POST("api/getMessageList")
    Observable<MessageInfoBean> getMessageList(@Body RequestBody body);

    @POST("api/getMineIntegralData")
    Observable<BaseModel<IntegralShopBean>> getMineIntegralData(@Body RequestBody body);

    /**
     * This is the same List<OfflineCourseListBean> reply as getOfflineCourseListData.
     */
    @POST("api/getMineOfflineCourseListData")
    Observable<BaseModel<List<OfflineCourseListBean>>> getMineOfflineCourseListData(@Body RequestBody body);

    @POST("api/getOfflineCourseDetailsData")
    Observable<BaseModel<CourseInfo>> getOfflineCourseDetailsData(@Body RequestBody body);

    @POST("api/getOfflineCourseListData")
    Observable<BaseModel<List<OfflineCourseListBean>>> getOfflineCourseListData(@Body RequestBody body);

    @POST("api/getPackageCata")
    Observable<PackageInfo> getPackageCata(@Body RequestBody body);

    /**
     * getPaperCollection, getPaperRandom, getPaperWrong and getQuestionPaper all return
     * QuestionListInfo, so one parsing path serves each source of a paper.
     */
    @POST("api/getPaperCollection")
    Observable<QuestionListInfo> getPaperCollection(@Body RequestBody body);

    @POST("api/getPaperRandom")
    Observable<QuestionListInfo> getPaperRandom(@Body RequestBody body);

    @POST("api/getPaperWrong")
    Observable<QuestionListInfo> getPaperWrong(@Body RequestBody body);

    @POST("api/getQuestionPaper")
    Observable<QuestionListInfo> getQuestionPaper(@Body RequestBody body);

    @POST("api/getQuestionSectionListNew")
    Observable<QuestionSectionBean> getQuestionSectionListNew(@Body RequestBody body);

    /**
     * Both ranking calls return RinkingListInfo, whose entries carry zhengquelv as an int.
     */
    @POST("api/getRinkingCourseList")
    Observable<RinkingListInfo> getRinkingCourseList(@Body RequestBody body);

    @POST("api/getRinkingTimeList")
    Observable<RinkingListInfo> getRinkingTimeList(@Body RequestBody body);

    @POST("api/getShareInfo")
    Observable<ShareInfo> getShareInfo(@Body RequestBody body);

    /**
     * SignListInfo lists the signed days of one month as two-digit day strings.
     */
    @POST("api/getSignList")
    Observable<SignListInfo> getSignList(@Body RequestBody body);

    @POST("api/getTikuNew")
    Observable<QuestionCataInfo> getTikuNew(@Body RequestBody body);

    /**
     * Unlike the beans that carry their own code, the profile comes wrapped in
     * BaseModel<UserInfo>.
     */
    @POST("api/getUserInfo")
    Observable<BaseModel<UserInfo>> getUserInfo(@Body RequestBody body);

    @POST("api/getUserTagsData")
    Observable<BaseModel<List<String>>> getUserTagsData(@Body RequestBody body);

    @POST("api/helpCenterList")
    Observable<HelpCenterInfo> helpCenterList(@Body RequestBody body);

    @POST("api/hotList")
    Observable<HotInfo> hotList(@Body RequestBody body);

    /**
     * For this and every other BaseModel reply, RtRxOkHttp reads the public code field directly
     * rather than calling getCode.
     */
    @POST("api/login")
    Observable<BaseModel<Account>> login(@Body RequestBody body);

    @POST("api/register")
    Observable<BaseModel<Account>> register(@Body RequestBody body);

    @POST("api/reportType")
    Observable<BaseModel<List<ReportInfo>>> reportType(@Body RequestBody body);

    @POST("api/searchKeyWords")
    Observable<CourseListInfo> searchKeyWords(@Body RequestBody body);

    @POST("api/sendReport")
    Observable<BaseModel> sendReport(@Body RequestBody body);

    @POST("api/startSign")
    Observable<BaseModel> startSign(@Body RequestBody body);

    @POST("api/submitCourseComment")
    Observable<BaseModel> submitCourseComment(@Body RequestBody body);

    @POST("api/submitCourseNoteData")
    Observable<BaseModel> submitCourseNoteData(@Body RequestBody body);

    @POST("api/submitOfflineCourseSign")
    Observable<BaseModel> submitOfflineCourseSign(@Body RequestBody body);

    @POST("api/submitPaperSubmit")
    Observable<BaseModel> submitPaperSubmit(@Body RequestBody body);

    @POST("api/submitQuestionSectionList")
    Observable<BaseModel> submitQuestionSectionList(@Body RequestBody body);

    /**
     * StatisticsService posts a token and a time string here with no listener, so a 401 reply acts
     * only through RtRxOkHttp's LoginOut check.
     */
    @POST("api/submitStudyTime")
    Observable<BaseModel> submitStudyTime(@Body RequestBody body);

    @Multipart
    @POST("api/uploadAudioFile")
    Observable<BackModel> uploadAudioFile(@PartMap Map<String, Object> map, @Part MultipartBody.Part audio);

    @POST("api/uploadFeedBack")
    Observable<BaseModel> uploadFeedBack(@Body RequestBody body);

    @POST("api/uploadMyTestCourse")
    Observable<BaseModel> uploadMyTestCourse(@Body RequestBody body);

    @POST("api/userCard")
    Observable<BaseModel> userCard(@Body RequestBody body);

    /**
     * VersionInfo carries versionCode as an int, so it can be compared numerically with the
     * installed build's code.
     */
    @POST("api/version")
    Observable<VersionInfo> version(@Body RequestBody body);
}
