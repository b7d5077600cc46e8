/*
 * Wraps one server JSON response: the constructor parses the text once into a JSONObject, and each
 * getter then reads its own top-level field or array from it and fills model objects, maps or
 * plain values. Getters never throw on a JSONException; they print or log it and return whatever
 * was built before the failure, so a missing field yields a default, a partly filled object or a
 * short list. Any number of getters can be called on the same parser, because none of them changes
 * the parsed object.
 */
package com.soltavan.student.util;

import android.util.Log;

import com.soltavan.student.model.ContactInfo;
import com.soltavan.student.model.ImageItem;
import com.soltavan.student.model.ItemInfo;
import com.soltavan.student.model.OptionItem;
import com.soltavan.student.model.ProfileInfo;
import com.soltavan.student.model.ResultInfo;
import com.soltavan.student.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON数据解析辅助类，用于解析服务端JSON数据，转换为各种实体对象
 * <p/>
 */
public class JsonParser {
    /**
     * Null when the constructor's text failed to parse, because parseObject catches the error
     * instead of rethrowing it.
     */
    private JSONObject json;

    /**
     * 构造器
     * 
     * @param jsonString
     *            解析的JSON字符串
     */
    public JsonParser(String jsonString) {
        this.json = parseObject(jsonString);
    }

    /**
     * 创建一个解析器对象，用来解析JSON字符串
     * 
     * @param json
     *            解析的JSON字符串
     * @return 解析器对象
     */
    public static JsonParser fromJson(String json) {
        // Same as calling the constructor, giving a chained form such as
        // JsonParser.fromJson(text).getKey().
        return new JsonParser(json);
    }

    /**
     * 获取key
     * 
     * @return
     */
    public int getKey() {
        // -1 is returned when the text did not parse or "key" is missing or not an integer; this
        // is the only getter that checks json for null first.
        int key = -1;
        
        if(json != null){
            try {
                key = json.getInt("key");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return key;
    }

    /**
     * 获取学校字符串列表
     * 
     * @return 学校名称列表
     */
    public List<String> getSchoolNames() {
        List<String> schoolList = new ArrayList<String>();
        try {
            // Each element must be an object with a "school" string; the first one that is not
            // ends the loop, keeping the names read so far.
            JSONArray jsonArray = json.getJSONArray("school");

            for (int i = 0; i < jsonArray.length(); i++) {
                String schoolName = jsonArray.getJSONObject(i)
                        .getString("school");
                
                schoolList.add(schoolName);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return schoolList;
    }
    
    /**
     * 解析为JSON对象
     * 
     * @param jsonString
     *            要解析的JSON字符串
     * @return 用来解析属性的JSON对象
     */
    public JSONObject parseObject(String jsonString) {
        JSONObject object = null;
        try {
            // Text that is not a JSON object, such as an array or malformed input, raises
            // JSONException, which is caught so the method returns null instead of throwing.
            object = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
    
    /**
     * 获取用户信息
     * 
     * @return 用户信息键值对
     */
    public Map<String, String> getUserMap() {
        Map<String, String> userMap = new HashMap<String, String>();
        try {
            // Fields are copied in this order and the first missing one ends the try, so the map
            // holds only the entries put before it; e.g. without "school" it has userID, userName
            // and userCity only.
            userMap.put("userID", json.getString("id"));// 用户ID
            userMap.put("userName", json.getString("student_name"));// 用户名
            userMap.put("userCity", json.getString("city"));// 用户城市
            userMap.put("userSchool", json.getString("school"));// 用户学校
            userMap.put("userNickName", json.getString("nickname"));// 用户昵称
            userMap.put("userIcon", json.getString("icon"));// 用户头像URL
            userMap.put("userGender", json.getString("gender"));// 用户性别
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userMap;
    }
    
    /**
     * 获取消息列表
     * 
     * @return 消息项列表
     */
    public List<ResultInfo> getMessageList() {
        List<ResultInfo> list = new ArrayList<ResultInfo>();
        try {
            // Each element needs all five fields; one missing a field ends the loop, leaving
            // earlier messages in the list and logging the error.
            JSONArray jsonArray = json.getJSONArray("message");
            for (int i = 0; i < jsonArray.length(); i++) {
                ResultInfo item = new ResultInfo();
                JSONObject object = jsonArray.getJSONObject(i);
                
                item.setReleaseTime(object.getString("release_time"));        // 消息时间
                item.setReleaseId(object.getInt("release_id"));             // 消息ID
                item.setReleaseName(object.getString("release_name"));           // 消息标题
                item.setContent(object.getString("content"));              // 消息内容
                item.setType(object.getInt("type"));                      // 消息类型
                
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("JsonUtil", "getMessageBoardDatas() json error = "
                    + e.toString());
        }
        return list;
    }
    
    /**
     * 获取公司信息
     * 
     * @return 公司信息
     */
    public ContactInfo getCompanyInfo() {
        ContactInfo company = new ContactInfo();
        try {
            // company_info must be a nested object; if it is missing, the returned ContactInfo has
            // none of its setters called.
            JSONObject jsonObject = json.getJSONObject("company_info");
            company.setCompanyName(jsonObject.getString("company_name"));  // 公司名称
            // Only the value 2 counts as authenticated; 0, 1 or any other integer sets false.
            int auth = jsonObject.getInt("authentication");
            if(auth == 2){
                company.setAuthenticated(true);                                      // 认证否
            }else{
                company.setAuthenticated(false);
            }
            company.setBrief(jsonObject.getString("brief"));                 // 公司简介
            company.setAddress(jsonObject.getString("address"));                 // 公司地址
            company.setLogo(jsonObject.getString("logo"));                // 公司Logo
            // A failure on "star" still returns the company with every field set above it.
            company.setRating(jsonObject.getInt("star"));                      // 公司评级
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return company;
    }
    
    /**
     * 获取公司列表
     * 
     * @return 公司列表
     */
    public List<ContactInfo> getCompanyList() {
        List<ContactInfo> list = new ArrayList<ContactInfo>();
        try {
            // When "company_list" is absent or not an array, the method returns an empty list.
            JSONArray jsonArray = json.getJSONArray("company_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                ContactInfo item = new ContactInfo();
                // The element is looked up again for every field; name, id and logo are required,
                // and a missing one stops the loop with the earlier companies kept.
                item.setCompanyName(jsonArray.getJSONObject(i).getString("company_name"));
                item.setCompanyId(jsonArray.getJSONObject(i).getString("company_id"));
                item.setLogo(jsonArray.getJSONObject(i).getString("logo"));
                // Authentication is optional here, unlike in getCompanyInfo; when it is absent
                // setAuthenticated is not called, so the item keeps whatever ContactInfo starts
                // with.
                if(jsonArray.getJSONObject(i).has("authentication")){
                    int auth = jsonArray.getJSONObject(i).getInt("authentication");
                    if(auth == 2){
                        item.setAuthenticated(true);                                      // 认证否
                    }else{
                        item.setAuthenticated(false);
                    }
                }
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("JsonUtil", "getCompanyList() json error = "
                    + e.toString());
        }
        return list;
    }
    
    /**
     * 获取用户简历
     * 
     * @return 用户简历实体对象
     */
    public ProfileInfo getResumeInfo() {
        // One missing field stops filling the resume, so every setter after it is skipped while
        // the partly filled object is still returned.
        ProfileInfo resume = new ProfileInfo();
        try {
            resume.setStudentName(json.getString("student_name"));                   // 用户名
            resume.setNickname(json.getString("nickname"));                          // 昵称
            resume.setAvatarPath(json.getString("icon"));                            // 头像
            // gender must be an integer here, whereas getUserMap reads the same field as a string.
            resume.setGender(json.getInt("gender"));                                // 性别
            resume.setHeight(json.getString("height"));                             // 身高
            resume.setProvince(json.getString("province"));                         // 省份
            resume.setCity(json.getString("city"));                            // 城市            
            resume.setArea(json.getString("area"));                             // 区域        
            resume.setSchool(json.getString("school"));                               // 学校            
            resume.setMobile(json.getString("phone"));                                // 电话
            resume.setQq(json.getString("qq"));                                    // QQ
            resume.setEmail(json.getString("email"));                              // Email
            resume.setBirthYear(json.getString("year_birth"));                           // 出生年
            resume.setEnrollmentDate(json.getString("enrollment_date"));                // 入学日期
            resume.setWorkExperience(json.getString("work_experience"));                    // 工作经历
            resume.setJobIntention(json.getString("job_intention"));                      //  求职意向
            resume.setSelfIntroduction(json.getString("self_introduction"));                    // 自我介绍
            
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("JsonUtl", "getPersonalResume() error = "
                    + e.toString());
        }
        return resume;
    }
    
    /**
     * 解析职位列表数据
     * 
     * @return 职位项列表
     */
    public List<UserProfile> getWorkList() {
        List<UserProfile> list = new ArrayList<UserProfile>();
        try {
            // Catches any Exception, not just JSONException, so a runtime failure on an element
            // also ends the loop and returns the jobs read so far.
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                UserProfile item = new UserProfile();
                item.setJobId(object.getInt("id"));               // 职位ID
                item.setTitle(object.getString("title"));       // 标题
                item.setReleaseTime(object.getString("release_time"));        // 发布时间
                item.setRecruitCount(object.getInt("number"));             // 招聘人数
                item.setArea(object.getString("area"));       // 区域
                item.setWage(object.getString("wage"));       // 工资
                item.setWageUnit(object.getString("wage_unit"));       // 工资类型
                item.setJobType(object.getString("type"));              // 职位类型
                item.setEnrollCount(object.getInt("count")); // 接收简历数
                
                // The item is added before the optional fields are read, so if "admission" or
                // "pay" is present but not an integer, the item stays in the list without them and
                // the loop stops there.
                list.add(item);
                
                if(object.has("admission")){
                    item.setAdmissionStatus(object.getInt("admission"));
                }
                if(object.has("pay")){
                    item.setPayStatus(object.getInt("pay"));
                }
            }
        } catch (Exception e) {
            Log.e("JsonUtil", "getMyWorkData() json error = " + e.toString());
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 获取被邀请学生列表
     * 
     * @return 选项信息列表
     */
    public List<OptionItem> getStudentList() {
        List<OptionItem> list = new ArrayList<OptionItem>();
        try {
            JSONArray jsonArray = json.getJSONArray("students");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                OptionItem item = new OptionItem();
                // student_id is read as text and then converted, so both a JSON number and a
                // numeric string work; e.g. "42" or 42 becomes 42.
                item.setStudentId(Integer.valueOf(object.getString("student_id")).intValue());  // 学生ID
                item.setIcon(object.getString("icon"));           // 头像            
                item.setNickname(object.getString("nick"));         // 昵称 
                item.setSchool(object.getString("school"));          // 学校
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 解析账单记录列表数据
     * 
     * @return 账单记录项列表
     */
    public List<ItemInfo> getIncomeList() {
        List<ItemInfo> list = new ArrayList<ItemInfo>();

        try {
            // Every element must carry all six fields; wage must be an integer here, while
            // getWorkList and getJobList keep it as a string.
            JSONArray jsonArray = json.getJSONArray("detail");

            for (int i = 0; i < jsonArray.length(); i++) {   
                ItemInfo item = new ItemInfo();
                item.setId(jsonArray.getJSONObject(i).getInt("id"));                // 账单ID
                item.setTitle(jsonArray.getJSONObject(i).getString("title"));        // 账单标题
                item.setJobType(jsonArray.getJSONObject(i).getString("type"));      // 职位类别
                item.setWorkTime(jsonArray.getJSONObject(i).getString("work_time"));     // 工作时限
                item.setWage(jsonArray.getJSONObject(i).getInt("wage"));           // 工资
                item.setWageUnit(jsonArray.getJSONObject(i).getString("wage_unit"));    // 工资类型
                list.add(item);
            }
        } catch (JSONException e) {
            Log.e("JsonUtil", "getIncomeDatas() json error = "
                    + e.toString());
            e.printStackTrace();
        }
        return list;
    }
    
    /**
     * 获取工资值
     * 
     * @return 工资值
     */
    public int getWage() {
        // 0 comes back when "wage" is missing or not an integer, so a real wage of 0 and a failed
        // read look the same.
        int wage = 0;
        try {
            wage = json.getInt("wage");
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wage;
    }

    /**
     * 获取微信账号
     * 
     * @return
     */
    public String getWechat() {
        String wechat = "";
        try {
            wechat = json.getString("wechat");
            // A JSON null comes back from getString as the text "null", so it is cleared along
            // with any value shorter than three characters; e.g. "ab" gives an empty result, as
            // does a missing key.
            if(wechat.length() < 3 || wechat.equals("null")){
                wechat = "";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wechat;
    }
    
    /**
     * 获取邀请工作列表
     * 
     * @return
     */
    public List<UserProfile> getJobList() {
        List<UserProfile> list = new ArrayList<UserProfile>();
        try {
            JSONArray jsonArray = json.getJSONArray("job_list");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                UserProfile item = new UserProfile();
                // Fills the same UserProfile type as getWorkList, but with company_name and
                // address instead of area; status and company_auth are optional, and any other
                // missing field stops the loop with earlier jobs kept.
                item.setJobId(object.getInt("id"));
                item.setCompanyName(object.getString("company_name"));
                item.setEnrollCount(object.getInt("count"));
                item.setTitle(object.getString("title"));
                item.setReleaseTime(object.getString("release_time"));
                item.setRecruitCount(object.getInt("number"));
                item.setAddress(object.getString("address")); // 公司地址
                item.setWage(object.getString("wage"));
                item.setWageUnit(object.getString("wage_unit"));
                item.setJobType(object.getString("type")); // 职位类型
                if(object.has("status")){
                    item.setStatus(object.getInt("status")); // 邀请状态
                }
                if(object.has("company_auth")){
                    item.setCompanyAuth(object.getInt("company_auth")); // 认证状态
                }
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取广告列表
     * 
     * @return 返回广告列表
     */
    public List<ImageItem> getAdList() {
        List<ImageItem> items = new ArrayList<ImageItem>();
        // 不为空才解析，避免为空时候程序出错
        if(json.has("ad")){
            try {
                JSONArray jsonArray = json.getJSONArray("ad");
                // A present "ad" that is not an array throws inside the try, so an empty list
                // comes back.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ImageItem item = new ImageItem();
                    // Only "id" is optional per advertisement; a missing type, city, photo or
                    // content stops the loop, keeping the ads added before it.
                    if (jsonArray.getJSONObject(i).has("id")) {
                        item.setResourceId(jsonArray.getJSONObject(i).getInt("id"));
                    }
                    item.setTitle(jsonArray.getJSONObject(i)
                            .getString("advertisement_type"));
                    item.setSubtitle(jsonArray.getJSONObject(i).getString("city"));
                    item.setImageUrl(jsonArray.getJSONObject(i).getString("photo"));
                    item.setDescription(jsonArray.getJSONObject(i).getString("content"));
                    items.add(item);
                }
                
            } catch (org.json.JSONException e) {
                Log.e("JsonUtil", "getAdList() error = " + e.toString());
                e.printStackTrace();
            }
        }
        return items;
    }
    
    /**
     * 获取版本信息
     * 
     * @return
     */
    public android.util.ArrayMap<String, String> getVersionInfo() {
        android.util.ArrayMap<String, String> info = new android.util.ArrayMap<String, String>();
        try {
            // versionUrl is put first, so a missing version_id still returns a map holding
            // versionUrl only; any Exception is caught, not just JSONException.
            info.put("versionUrl", json.getString("url")); 
            info.put("versionId", json.getString("version_id")); 
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
    
    /**
     * 获取学生认证信息
     * 
     * @return
     */
    public android.util.ArrayMap<String, String> getStudentAuthInfo() {
        android.util.ArrayMap<String, String> info = new android.util.ArrayMap<String, String>();
        try {
            // Follows the same partial-fill rule as getUserMap: entries before the first missing
            // field stay, e.g. without "phone" only studentName and enrollment_date remain; the
            // second key keeps the JSON field name, while the others are renamed.
            info.put("studentName", json.getString("student_name")); 
            info.put("enrollment_date", json.getString("enrollment_date")); 
            info.put("studentPhone", json.getString("phone")); 
            info.put("studentIdNumber", json.getString("id_number")); 
            info.put("studentIdPhoto", json.getString("id_photo")); 
            info.put("studentCertification", json.getString("certification")); 
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

}
