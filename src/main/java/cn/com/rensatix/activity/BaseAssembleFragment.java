package cn.com.rensatix.activity;

import android.support.v4.app.Fragment;

/**
 * fragment基类
 */

public class BaseAssembleFragment extends Fragment {

}
