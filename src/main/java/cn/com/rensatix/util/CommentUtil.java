/*
 * Formats epoch milliseconds and parses yyyy-MM-dd strings for display, using the default locale
 * and time zone. Zero milliseconds yields an empty string. When parsing fails, the method returns
 * its starting value, which is "" or "0".
 */
package cn.com.rensatix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommentUtil {
    public static String millisecondsToDate(long milliseconds) {
      // Zero is treated as "no value", so the epoch instant itself is never formatted.
      if(milliseconds==0){
          return "";
      }
        Date date =new Date(milliseconds);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        String dateTime=sdf.format(date);
        return dateTime;
    }

    public static String millisecondsToDateAndTime(long milliseconds){
        if(milliseconds==0){
            return "";
        }
        Date date =new Date(milliseconds);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime=sdf.format(date);
        return dateTime;
    }

    public static String millisecondsToDateAndTimelimitMinute(long milliseconds){
        if(milliseconds==0){
            return "";
        }
        Date date =new Date(milliseconds);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateTime=sdf.format(date);
        return dateTime;
    }

    public static String getWeek(String strDate){
        String week="";
        // EEEE gives the full weekday name in the default locale, so the language of the result
        // follows the device setting.
        SimpleDateFormat dateFm = new SimpleDateFormat("EEEE");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d=sdf.parse(strDate);
            week=dateFm.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    public static String getDate(String strDate){
        String date="";
        SimpleDateFormat dateFm = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d=sdf.parse(strDate);
             date = dateFm.format(d);
            // Only the month's leading zero is stripped, for example "05月" becomes "5月". The day
            // keeps its zero padding.
            if(date.startsWith("0")){
                date = date.substring(1);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getTime(String startTime,String endTime){
        String days = "0";
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date sDate = sdf.parse(startTime);
            Date dDate = sdf.parse(endTime);
            long start = sDate.getTime();
            long end = dDate.getTime();
           // Integer division by 86,400,000 ms per day truncates to whole days, and abs makes the
           // argument order irrelevant. For example, a 259,200,000 ms gap gives "3", and a gap of
           // 36 hours gives "1".
           days= Math.abs((end-start)/(3600*24*1000))+"";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }
}
