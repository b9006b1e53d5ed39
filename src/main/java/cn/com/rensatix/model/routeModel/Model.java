package cn.com.rensatix.model.routeModel;

/**
 * 路由间传递的参数基类
 */

public class Model {

}
