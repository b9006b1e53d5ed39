/*
 * An empty subclass of BaseFragment that adds no behaviour of its own.
 */
package cn.com.rensatix.activity.TaiProgressQuery;

import cn.com.rensatix.activity.BaseFragment;

public class PDFFragment extends BaseFragment {
}
