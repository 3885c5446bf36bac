/*
 * Serializable course record read and written through plain getters and setters, holding
 * catalogue, price, discount, teacher and face-to-face class details. Per their notes, most flag
 * fields are ints where 1 means yes and 2 means no, so an unset default of 0 matches neither. A
 * public download counter starts at 1 and changes only through addDown. The class has no logic
 * tying fields together; callers must keep related fields consistent.
 */
package com.pridatec.tourism.bean;

import java.io.Serializable;

public class CourseInfo implements Serializable{

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Public counter that starts at 1, not 0, so the first addDown call makes it 2; unlike the
     * other fields it has no getter or setter.
     */
    public int downLoadNum=1;


    /**
     * Adds one with no upper bound; once downLoadNum reaches Integer.MAX_VALUE the next call wraps
     * it to Integer.MIN_VALUE.
     */
    public void addDown(){

        downLoadNum++;
    }



    private String qita;//其他信息


    private String qita_file_id;//其他内容文件

    private String haopinglv;//好评率

    /**
     * An unfilled record holds 0, which is neither 1 nor 2, so it reads as neither collected nor
     * uncollected.
     */
    private int collect_status;//是否收藏了 1=收藏  2=未收藏

    /**
     * Uses the same 1/2 coding as collect_status, so a default of 0 again matches neither state.
     */
    private int goumai_status;//是否购买了  1=是  2=否

    private int id;//	int	课程Id


    public String getQita() {
        return qita;
    }

    public void setQita(String qita) {
        this.qita = qita;
    }

    public String getQita_file_id() {
        return qita_file_id;
    }

    public void setQita_file_id(String qita_file_id) {
        this.qita_file_id = qita_file_id;
    }

    public String getHaopinglv() {
        return haopinglv;
    }

    public void setHaopinglv(String haopinglv) {
        this.haopinglv = haopinglv;
    }

    public int getCollect_status() {
        return collect_status;
    }

    public void setCollect_status(int collect_status) {
        this.collect_status = collect_status;
    }

    public int getGoumai_status() {
        return goumai_status;
    }

    public void setGoumai_status(int goumai_status) {
        this.goumai_status = goumai_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    // 课程属性 1 网课2面授课
    private int property;
    private int class_top;//	int	课程一级分类Id
    private int class_secondary;//	int	课程二级分类Id
    private String name;//	string	课程名称
    /**
     * Held apart from cover_files_id, which the note marks as the cover image; nothing here keeps
     * the two strings in step.
     */
    private String cover;
    private String cover_files_id;//	string	课程封面图
    private String sn;//	string	课程编号
    /**
     * Prices are stored as strings, so any arithmetic needs the caller to parse them, and an empty
     * value must be handled for face-to-face courses.
     */
    private String price;//	string	课程售价（网课才有该属性，面授课该值为空）
    private int is_putaway;//	int	是否上架1：是；2：否
    private int is_recommend;//int	是否推荐1.是；2：否（推荐首页）
    private int is_new;//int		是否最新课程1.是；2：否
    private int px;//	int	课程排序数值，越大排序越靠前
    private String number;//	string	可购人数
    private String sales_volume;//	string	销量
    private int is_checked;//	int	是否复选1.是；2：否
    /**
     * The four teacher fields are independent strings; nothing in this class checks that they
     * describe the same person.
     */
    private String teacher;


    private String teacher_files_id;

    private String teacher_img;
    private String teacher_intro;


    private String content;//	string	课程介绍
    private String use_days;//		string	使用天数（网课才有该属性，面授课该值为空）
    private String credit_hours;//		string	学分课时（网课才有该属性，面授课该值为空）
    private String validity_start;//		string	有效期开始（面授课才有该属性，网课该值为空）
    private String validity_end;//	string		有效期结束
    private int is_advance;//	int	是否提前预报名1.是；2：否
    private String keywords;//		搜索关键字

    /**
     * When this is 1, odds_price and the odds_time_start to odds_time_end window describe the
     * discount; nothing here checks that the window is ordered or that a price is present.
     */
    private int is_odds;  //	int	是否有优惠 1：是；2：否


    /**
     * Discount dates and the create and update times are ints, while validity and offline times
     * are strings, so the two groups need different handling.
     */
    private int odds_time_start;//开始日期
    private int odds_time_end;//	int	结束日期
    private String odds_price; //		优惠价
    /**
     * As an int this holds at most 2147483647, so it cannot carry a millisecond count.
     */
    private int createtime; //	int	添加时间
    private int updatetime;// 	int	修改时间



    /**
     * Callers split on ',' to get each paper id; the class stores only the raw joined string.
     */
    private String paper_ids;//	string	试卷id 多个英文,隔开（面授课才有该属性，网课该值为空）
    private String offline_address;//面授课线下地点
    private String offline_start_time;//	string	面授课线下开课时间
    private String offline_end_time;//	string	面授课结束时间
    private String offline_number;//	string	面授课上课时间
    /**
     * Default 0 is neither not started (1) nor ended (2).
     */
    private int offline_status;//	int	面授课状态 1未开课 2已结束

    public int getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(int is_checked) {
        this.is_checked = is_checked;
    }

    public String getCredit_hours() {
        return credit_hours;
    }

    public void setCredit_hours(String credit_hours) {
        this.credit_hours = credit_hours;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Returns 1 when a discount applies and 2 when not, per the field note; an unset record
     * returns 0.
     */
    public int getIs_odds() {
        return is_odds;
    }

    public void setIs_odds(int is_odds) {
        this.is_odds = is_odds;
    }

    public int getOdds_time_start() {
        return odds_time_start;
    }

    public void setOdds_time_start(int odds_time_start) {
        this.odds_time_start = odds_time_start;
    }

    public int getOdds_time_end() {
        return odds_time_end;
    }

    public void setOdds_time_end(int odds_time_end) {
        this.odds_time_end = odds_time_end;
    }

    public String getOdds_price() {
        return odds_price;
    }

    public void setOdds_price(String odds_price) {
        this.odds_price = odds_price;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Returns the joined id string as stored, without splitting.
     */
    public String getPaper_ids() {
        return paper_ids;
    }

    public void setPaper_ids(String paper_ids) {
        this.paper_ids = paper_ids;
    }


    public String getOffline_address() {
        return offline_address;
    }

    public void setOffline_address(String offline_address) {
        this.offline_address = offline_address;
    }

    public String getOffline_start_time() {
        return offline_start_time;
    }

    public void setOffline_start_time(String offline_start_time) {
        this.offline_start_time = offline_start_time;
    }

    public String getOffline_end_time() {
        return offline_end_time;
    }

    public void setOffline_end_time(String offline_end_time) {
        this.offline_end_time = offline_end_time;
    }

    public String getOffline_number() {
        return offline_number;
    }

    public void setOffline_number(String offline_number) {
        this.offline_number = offline_number;
    }

    public int getOffline_status() {
        return offline_status;
    }

    public void setOffline_status(int offline_status) {
        this.offline_status = offline_status;
    }

    /**
     * Returns 1 for an online course and 2 for a face-to-face one; the online-only and
     * face-to-face-only fields are expected empty for the other type.
     */
    public int getProperty() {
        return property;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public int getClass_top() {
        return class_top;
    }

    public void setClass_top(int class_top) {
        this.class_top = class_top;
    }

    public int getClass_secondary() {
        return class_secondary;
    }

    public void setClass_secondary(int class_secondary) {
        this.class_secondary = class_secondary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_files_id() {
        return cover_files_id;
    }

    public void setCover_files_id(String cover_files_id) {
        this.cover_files_id = cover_files_id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns 1 when listed and 2 when not; 0 if never set.
     */
    public int getIs_putaway() {
        return is_putaway;
    }

    public void setIs_putaway(int is_putaway) {
        this.is_putaway = is_putaway;
    }

    /**
     * Returns 1 for courses marked for the home page, 2 otherwise.
     */
    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * Larger values rank earlier per the field note; the sorting itself is done by callers.
     */
    public int getPx() {
        return px;
    }

    public void setPx(int px) {
        this.px = px;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(String sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacher_files_id() {
        return teacher_files_id;
    }

    public void setTeacher_files_id(String teacher_files_id) {
        this.teacher_files_id = teacher_files_id;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public void setTeacher_img(String teacher_img) {
        this.teacher_img = teacher_img;
    }

    public String getTeacher_intro() {
        return teacher_intro;
    }

    public void setTeacher_intro(String teacher_intro) {
        this.teacher_intro = teacher_intro;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUse_days() {
        return use_days;
    }

    public void setUse_days(String use_days) {
        this.use_days = use_days;
    }

    public String getValidity_start() {
        return validity_start;
    }

    public void setValidity_start(String validity_start) {
        this.validity_start = validity_start;
    }

    public String getValidity_end() {
        return validity_end;
    }

    public void setValidity_end(String validity_end) {
        this.validity_end = validity_end;
    }

    /**
     * Returns 1 when early pre-registration is allowed, 2 when not.
     */
    public int getIs_advance() {
        return is_advance;
    }

    public void setIs_advance(int is_advance) {
        this.is_advance = is_advance;
    }

}
