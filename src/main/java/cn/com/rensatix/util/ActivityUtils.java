/*
 * Static helpers that add a fragment, read the top activity name and navigate to router pages.
 * Each page jump first calls RouterManager.loadLoading. It then fills a jump model with the target
 * page id, the calling native page name and the page's keys. It serializes that model with Gson
 * and passes the JSON to RouterManager.start under the same page id it set as nextPage. Home
 * navigation skips the loading step, while login navigation keeps it.
 */
package cn.com.rensatix.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.rensatix.model.routeModel.JumpOrderComment;
import cn.com.rensatix.model.routeModel.JumpOrderDetail;
import cn.com.rensatix.model.routeModel.JumpTouristFeedback;
import cn.com.rensatix.route.RouterManager;

import com.google.gson.Gson;

import java.util.List;

public class ActivityUtils {
    /**
     * These page ids serve both as the nextPage value inside the JSON and as the route passed to
     * RouterManager.start, so the two always match.
     */
    public static final String ORDER_COMMENT_PAGE = "revisionMyCommentPage";
    public static final String ORDER_DETAIL_PAGE = "myOrderDetailPage";
    public static final String TOURIST_FEEDBACK = "touristFeedbackPage";

    /**
     * Adds the fragment without a back-stack entry, so a back press does not remove it. commit()
     * schedules the transaction rather than running it immediately.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }


    /**
     * 返回栈顶Activity 的名称
     */
    public static String getTopActivity(Activity context) {
        // Stays empty, and is returned empty, when the task list is null.
        String topActivityName = "";

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The first entry is the most recent task. Its topActivity.toString() gives the
        // ComponentName text form, "ComponentInfo{package/class}", not a bare class name.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = manager.getRunningTasks(2);
        if (runningTaskInfoList != null) {
            topActivityName = runningTaskInfoList.get(0).topActivity.toString();
        } else {
            ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
            String topActivityClassName = runningTaskInfo.topActivity.getShortClassName();
            String packageName = runningTaskInfo.topActivity.getClassName();
            String sourcePkg = runningTaskInfo.topActivity.getPackageName();
        }
        return topActivityName;
    }
    public static void lookOrderDetail(Context context,String pageName, String orderCode) {
        RouterManager.loadLoading();
        JumpOrderDetail orderDetailJump = new JumpOrderDetail();
        orderDetailJump.setNextPage(ORDER_DETAIL_PAGE);
        orderDetailJump.setOrderCode(orderCode);
        orderDetailJump.setNativePage(pageName);
        // Gson writes the model's fields as JSON; this string is the requestData the router
        // receives.
        String requestData = new Gson().toJson(orderDetailJump);
        RouterManager.start(context, ORDER_DETAIL_PAGE, requestData);
    }

    public static void lookOrderComment(Context context,String pageName, String orderCode) {
        RouterManager.loadLoading();
        JumpOrderComment orderCommentJump = new JumpOrderComment();
        orderCommentJump.setNativePage(pageName);
        orderCommentJump.setOrderCode(orderCode);
        orderCommentJump.setNextPage(ORDER_COMMENT_PAGE);
        String requestData = new Gson().toJson(orderCommentJump);
        RouterManager.start(context, ORDER_COMMENT_PAGE, requestData);
    }

    public static void touristSuggestFeedback(Context context,String pageName, String touristId, String groupNum) {
        RouterManager.loadLoading();
        JumpTouristFeedback feedbackJump = new JumpTouristFeedback();
        feedbackJump.setNextPage(TOURIST_FEEDBACK);
        feedbackJump.setGroupNum(groupNum);
        feedbackJump.setTouristId(touristId);
        feedbackJump.setNativePage(pageName);
        String requestData = new Gson().toJson(feedbackJump);
        RouterManager.start(context, TOURIST_FEEDBACK, requestData);

    }

    /**
     * Unlike the other navigation helpers, this one does not call loadLoading first.
     */
    public static void homePage(Context context){
        RouterManager.homePage(context);
    }

    public static void loginPage(Context context){
        RouterManager.loadLoading();
        RouterManager.loginPage(context);
    }
}
