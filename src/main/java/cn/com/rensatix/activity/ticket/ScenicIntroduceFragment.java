/*
 * Fragment that shows a scenic-spot description as HTML in a RichTextView. setArguments keeps the
 * HTML string from the SCENERY key in content, and onCreateView hands it to setHtml, so arguments
 * must be set before the fragment creates its view.
 */
package cn.com.rensatix.activity.ticket;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.activity.BaseAssembleFragment;
import cn.com.rensatix.widget.RichTextView.RichTextView;

public class ScenicIntroduceFragment extends BaseAssembleFragment {

    public static final String SCENERY = "SCENERY";

    private TextView tvScenicIntroduce;
    private RichTextView richTextView;
    String content;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scenic_introduce, container, false);
        richTextView = (RichTextView) view.findViewById(R.id.scenic);
        richTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A view keeps only the last movement method set, so the text ends up with
        // LinkMovementMethod, which also scrolls and handles taps on links.
        richTextView.setMovementMethod(LinkMovementMethod.getInstance());
        richTextView.setHtml(content,500);
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        content = args.getString(SCENERY);
    }
}
