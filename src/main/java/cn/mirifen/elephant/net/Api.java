/*
 * Declares the server's HTTP endpoints as a Retrofit interface. RetrofitClient builds a working
 * object from it with Retrofit.create, so each method call makes one request: its relative path is
 * resolved against the configured base URL, and Gson parses the JSON answer into the named bean.
 * @FormUrlEncoded methods send their arguments as a form-encoded POST body; the @GET methods take
 * no parameters. Every request also passes through the client's interceptor, which adds the token
 * header. Each returned Flowable is cold: nothing is sent until it is subscribed, and each
 * subscription sends the request again.
 */
package cn.mirifen.elephant.net;

import java.util.Map;

import cn.mirifen.elephant.bean.AddCollectionBeen;
import cn.mirifen.elephant.bean.AgainBeen;
import cn.mirifen.elephant.bean.AgreementContentBeen;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;
import cn.mirifen.elephant.bean.AuditionVideoListBeen;
import cn.mirifen.elephant.bean.ChapterPracticeBeen;
import cn.mirifen.elephant.bean.ClassDetailYearListBeen;
import cn.mirifen.elephant.bean.ClassTypeListBeen;
import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.CollectionListBeen;
import cn.mirifen.elephant.bean.ConfigIndexBeen;
import cn.mirifen.elephant.bean.CourseDetailBeen;
import cn.mirifen.elephant.bean.CourseNumBeen;
import cn.mirifen.elephant.bean.CoursePromoteBeen;
import cn.mirifen.elephant.bean.CourseTeacherBeen;
import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.EditPassWordBeen;
import cn.mirifen.elephant.bean.ExamInfoBeen;
import cn.mirifen.elephant.bean.ExchangeCourseBeen;
import cn.mirifen.elephant.bean.FeedBackBeen;
import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.GoodsShardBeen;
import cn.mirifen.elephant.bean.HistoryBeen;
import cn.mirifen.elephant.bean.HomeListBeen;
import cn.mirifen.elephant.bean.HotSearchBeen;
import cn.mirifen.elephant.bean.IndexBeen;
import cn.mirifen.elephant.bean.IndexTypeBeen;
import cn.mirifen.elephant.bean.LearningRecordBeen;
import cn.mirifen.elephant.bean.LiveCourseListBeen;
import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.LookAgreementContentBeen;
import cn.mirifen.elephant.bean.LunboIndexBeen;
import cn.mirifen.elephant.bean.MessageCenterBeen;
import cn.mirifen.elephant.bean.MyAgreementBeen;
import cn.mirifen.elephant.bean.MyCourseChapterListBeen;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.OrderManagerListBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.bean.PlayauthBeen;
import cn.mirifen.elephant.bean.QuestionCollectionBeen;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.bean.QuestionSubjectBeen;
import cn.mirifen.elephant.bean.QuestionSubmitBeen;
import cn.mirifen.elephant.bean.QuestionTitleBeen;
import cn.mirifen.elephant.bean.QuestionsDetailsBeen;
import cn.mirifen.elephant.bean.RecordSubmitBeen;
import cn.mirifen.elephant.bean.RemoveHistoryBeen;
import cn.mirifen.elephant.bean.SelectCourseBeen;
import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.bean.ShopConfigIndexBeen;
import cn.mirifen.elephant.bean.SubjectInfoBeen;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.bean.TestHistoryDetailBeen;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.bean.UpdateInfoBeen;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.bean.UploadImgBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.bean.VideoDetailBeen;
import cn.mirifen.elephant.bean.WrongIndexBeen;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The server's API: one method a call, in the form the models call it. Answers come in the
 * envelope code / msg / data; code 0 is success.
 */
public interface Api {
    @FormUrlEncoded
    @POST("api/agreementContent")
    Flowable<AgreementContentBeen> agreementContent(@Field("id") String id);

    /**
     * The token goes out twice: here as a form field holding whatever the caller passes, and in
     * the "token" header, which the interceptor always fills from RetrofitClient.token.
     */
    @FormUrlEncoded
    @POST("api/agreementSign")
    Flowable<AgreementSignBeen> agreementSign(@Field("sign") String sign, @Field("id") String id, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/auditionDetail")
    Flowable<AuditionVideoDetailBeen> auditionDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/auditionVideoList")
    Flowable<AuditionVideoListBeen> auditionVideoList(@Field("courseId") String courseId, @Field("id") String id);

    @FormUrlEncoded
    @POST("api/chapterPractice")
    Flowable<ChapterPracticeBeen> chapterPractice(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/classDetailYearList")
    Flowable<ClassDetailYearListBeen> classDetailYearList(@Field("id") String id, @Field("course_id") String course_id);

    @FormUrlEncoded
    @POST("api/classType")
    Flowable<ClassTypeListBeen> classType(@Field("id") String id);

    /**
     * collect_add, collect_remove and wrong_remove all parse into CollectAddBeen, so a change to
     * that bean affects all three answers.
     */
    @FormUrlEncoded
    @POST("api/collect_add")
    Flowable<CollectAddBeen> collect_add(@Field("question_id") String question_id, @Field("subject_id") String subject_id);

    @FormUrlEncoded
    @POST("api/collect_remove")
    Flowable<CollectAddBeen> collect_remove(@Field("question_id") String question_id);

    /**
     * Besides the path, the only input the server gets from these parameterless GETs is the token
     * header. That header is read from RetrofitClient.token when the request is built, which
     * happens at subscription.
     */
    @GET("api/collectionList")
    Flowable<CollectionListBeen> collectionList();

    @GET("api/configIndex")
    Flowable<ConfigIndexBeen> configIndex();

    @FormUrlEncoded
    @POST("api/courseDetail")
    Flowable<CourseDetailBeen> courseDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/courseMulu")
    Flowable<CourseNumBeen> courseMulu(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/coursePromote")
    Flowable<CoursePromoteBeen> coursePromote(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/courseTeacher")
    Flowable<CourseTeacherBeen> courseTeacher(@Field("id") String id, @Field("group_id") String group_id);

    @FormUrlEncoded
    @POST("api/daYiList")
    Flowable<DaYiListBeen> daYiList(@Field("id") String id, @Field("numId") String numId, @Field("listId") String listId);

    @FormUrlEncoded
    @POST("api/editPassWord")
    Flowable<EditPassWordBeen> editPassWord(@Field("oldPassword") String oldPassword, @Field("password") String password, @Field("rePassword") String rePassword);

    @FormUrlEncoded
    @POST("api/examSubmit")
    Flowable<RecordSubmitBeen> examSubmit(@FieldMap Map<String, String> args);

    @FormUrlEncoded
    @POST("api/exam_info")
    Flowable<ExamInfoBeen> exam_info(@Field("paper_id") String paper_id);

    @FormUrlEncoded
    @POST("api/exchange")
    Flowable<ExchangeCourseBeen> exchange(@Field("code") String code);

    @FormUrlEncoded
    @POST("api/feedBack")
    Flowable<FeedBackBeen> feedBack(@Field("content") String content);

    @GET("api/forgetImage")
    Flowable<ForgetImageBeen> forgetImage();

    @FormUrlEncoded
    @POST("api/goodsSave")
    Flowable<AddCollectionBeen> goodsSave(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/goosShare")
    Flowable<GoodsShardBeen> goosShare(@Field("id") String id);

    @GET("api/history")
    Flowable<HistoryBeen> history();

    /**
     * Example: homeList("1", null, null, null, "1", "10") sends cert_id=1&page=1&limit=10, because
     * the three null fields are dropped. Numeric values such as page and limit travel as strings,
     * so the caller formats them.
     */
    @FormUrlEncoded
    @POST("api/homeList")
    Flowable<HomeListBeen> homeList(@Field("cert_id") String cert_id, @Field("sort") String sort, @Field("keyword") String keyword, @Field("recommend") String recommend, @Field("page") String page, @Field("limit") String limit);

    @GET("api/hotSearch")
    Flowable<HotSearchBeen> hotSearch();

    @GET("api/index")
    Flowable<IndexBeen> index();

    @GET("api/indexType")
    Flowable<IndexTypeBeen> indexType();

    @GET("api/index_lunbo")
    Flowable<LunboIndexBeen> index_lunbo();

    @GET("api/learningRecord")
    Flowable<LearningRecordBeen> learningRecord();

    @FormUrlEncoded
    @POST("api/liveCourseList")
    Flowable<LiveCourseListBeen> liveCourseList(@Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("api/liveCourseListHome")
    Flowable<LiveCourseListBeen> liveCourseListHome(@Field("courseId") String courseId);

    @FormUrlEncoded
    @POST("api/liveDetails")
    Flowable<LiveDetailsBeen> liveDetails(@Field("courseId") String courseId, @Field("id") String id);

    /**
     * liveInfo and liveDetails post to different endpoints with different keys (item_id versus
     * courseId and id) but parse into the same LiveDetailsBeen.
     */
    @FormUrlEncoded
    @POST("api/liveInfo")
    Flowable<LiveDetailsBeen> liveInfo(@Field("item_id") String item_id);

    @FormUrlEncoded
    @POST("api/login")
    Flowable<LoginBean> login(@Field("username") String username, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("api/lookAgreementContent")
    Flowable<LookAgreementContentBeen> lookAgreementContent(@Field("agreementId") String agreementId);

    @GET("api/messageCenter")
    Flowable<MessageCenterBeen> messageCenter();

    @GET("api/myAgreement")
    Flowable<MyAgreementBeen> myAgreement();

    @FormUrlEncoded
    @POST("api/myCourseChapterList")
    Flowable<MyCourseChapterListBeen> myCourseChapterList(@Field("id") String id, @Field("year") String year, @Field("type") String type);

    @GET("api/myCourseList")
    Flowable<MyCourseListBeen> myCourseList();

    @GET("api/myCoursePromoteList")
    Flowable<MyCourseListBeen> myCoursePromoteList();

    @FormUrlEncoded
    @POST("api/myDaYiList")
    Flowable<DaYiListBeen> myDaYiList(@Field("id") String id, @Field("listId") String listId);

    @GET("api/myInfo")
    Flowable<MyInfoBeen> myInfo();

    @GET("api/orderList")
    Flowable<OrderManagerListBeen> orderList();

    @FormUrlEncoded
    @POST("api/parsing")
    Flowable<ParsingBeen> parsing(@Field("question_id") String question_id);

    @FormUrlEncoded
    @POST("api/playauth")
    Flowable<PlayauthBeen> playauth(@Field("vid") String vid);

    @FormUrlEncoded
    @POST("api/questionAgain")
    Flowable<AgainBeen> questionAgain(@Field("subject_id") String subject_id);

    @FormUrlEncoded
    @POST("api/questionCollection")
    Flowable<QuestionCollectionBeen> questionCollection(@Field("subject_id") String subject_id);

    @FormUrlEncoded
    @POST("api/questionList")
    Flowable<QuestionListBeen> questionList(@Field("subject_id") String subject_id, @Field("type") String type, @Field("subject_option_id") String subject_option_id, @Field("level") String level);

    @FormUrlEncoded
    @POST("api/questionList2")
    Flowable<QuestionList2Been> questionList2(@Field("id") String id, @Field("page") String page);

    @FormUrlEncoded
    @POST("api/questionSubject")
    Flowable<QuestionSubjectBeen> questionSubject(@Field("subject_id") String subject_id);

    @FormUrlEncoded
    @POST("api/questionSubmit")
    Flowable<QuestionSubmitBeen> questionSubmit(@FieldMap Map<String, String> param);

    @GET("api/questionTitle")
    Flowable<QuestionTitleBeen> questionTitle();

    @FormUrlEncoded
    @POST("api/question_index")
    Flowable<QuestionsDetailsBeen> question_index(@Field("subject_id") String subject_id);

    @GET("api/removeHistory")
    Flowable<RemoveHistoryBeen> removeHistory();

    @GET("api/selectCourse")
    Flowable<SelectCourseBeen> selectCourse();

    /**
     * Six filters go out as separate fields. Any that the caller leaves null are omitted from the
     * body, not sent as empty values.
     */
    @FormUrlEncoded
    @POST("api/shiJuanList")
    Flowable<ShiJuanListBeen> shiJuanList(@Field("type_id") String type_id, @Field("subject_id") String subject_id, @Field("time_type") String time_type, @Field("province_id") String province_id, @Field("city_id") String city_id, @Field("grade") String grade);

    @GET("api/shopConfigIndex")
    Flowable<ShopConfigIndexBeen> shopConfigIndex();

    @FormUrlEncoded
    @POST("api/subjectInfo")
    Flowable<SubjectInfoBeen> subjectInfo(@Field("type_id") String type_id);

    @FormUrlEncoded
    @POST("api/submitForget")
    Flowable<SubmitForgetBeen> submitForget(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password, @Field("repassword") String repassword);

    @FormUrlEncoded
    @POST("api/submitQuestion")
    Flowable<SubmitQuestiontBeen> submitQuestion(@Field("courseId") String courseId, @Field("title") String title, @Field("content") String content, @Field("imgs") String imgs);

    /**
     * submitRegister sends the same four fields as submitForget plus type, and both answers parse
     * into SubmitForgetBeen, although they post to different endpoints.
     */
    @FormUrlEncoded
    @POST("api/submitRegister")
    Flowable<SubmitForgetBeen> submitRegister(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password, @Field("repassword") String repassword, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/testHistoryDetail")
    Flowable<TestHistoryDetailBeen> testHistoryDetail(@Field("record_id") String record_id);

    @FormUrlEncoded
    @POST("api/testRecordList")
    Flowable<TestRecordListBeen> testRecordList(@Field("subject_id") String subject_id);

    /**
     * files travels as one plain form field, not as a multipart part, so the caller must already
     * have encoded any file content into the string.
     */
    @FormUrlEncoded
    @POST("api/upLoadFiles")
    Flowable<UploadImgBeen> upLoadFiles(@Field("files") String files);

    /**
     * An HTTP status outside 2xx reaches the subscriber as an HttpException through onError. A 2xx
     * answer is parsed into the bean whatever its envelope code says, so callers must check that
     * code themselves.
     */
    @FormUrlEncoded
    @POST("api/update")
    Flowable<VersionBean> update(@FieldMap Map<String, String> map);

    /**
     * Two overloads post to the same updateBusinessInfo path. This one takes free-form Object
     * values, which Retrofit turns into strings through its string converter before form encoding.
     */
    @FormUrlEncoded
    @POST("api/updateBusinessInfo")
    Flowable<UpdateProgressBeen> updateBusinessInfo(@FieldMap Map<String, Object> body);

    /**
     * The fixed-field form sends course_id, vid, type_id and over_time. Its first three names
     * match the fields that videoInfo sends.
     */
    @FormUrlEncoded
    @POST("api/updateBusinessInfo")
    Flowable<UpdateProgressBeen> updateBusinessInfo(@Field("course_id") String course_id, @Field("vid") String vid, @Field("type_id") String type_id, @Field("over_time") String over_time);

    @FormUrlEncoded
    @POST("api/updateInfo")
    Flowable<UpdateInfoBeen> updateInfo(@Field("name") String name, @Field("sex") String sex, @Field("birthday") String birthday, @Field("address") String address, @Field("app_province") String app_province, @Field("phone") String phone, @Field("company") String company, @Field("organize") String organize);

    /**
     * uploadSdkPlayer, uploadSignSubmit and questionAgain all parse into AgainBeen, so a change to
     * that bean affects all three answers.
     */
    @FormUrlEncoded
    @POST("api/uploadSdkPlayer")
    Flowable<AgainBeen> uploadSdkPlayer(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/uploadSignSubmit")
    Flowable<AgainBeen> uploadSignSubmit(@FieldMap Map<String, String> args);

    /**
     * mobile, captcha and uniqid go out as three separate fields, and any left null is dropped
     * from the body.
     */
    @FormUrlEncoded
    @POST("api/verificationCode")
    Flowable<VerificationCodeBeen> verificationCode(@Field("mobile") String mobile, @Field("captcha") String captcha, @Field("uniqid") String uniqid);

    @FormUrlEncoded
    @POST("api/videoInfo")
    Flowable<VideoDetailBeen> videoInfo(@Field("course_id") String course_id, @Field("vid") String vid, @Field("type_id") String type_id);

    @FormUrlEncoded
    @POST("api/wrongIndex")
    Flowable<WrongIndexBeen> wrongIndex(@Field("subject_id") String subject_id);

    /**
     * wrong_remove posts only question_id, while collect_add also needs subject_id. It reuses
     * CollectAddBeen as its answer type.
     */
    @FormUrlEncoded
    @POST("api/wrong_remove")
    Flowable<CollectAddBeen> wrong_remove(@Field("question_id") String question_id);
}
