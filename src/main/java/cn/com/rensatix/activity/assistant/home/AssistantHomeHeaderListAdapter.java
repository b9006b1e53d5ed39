package cn.com.rensatix.activity.assistant.home;

/**
 * Selected day of the header's date list. The trip list screen only declares one (its header is
 * AssistantHomeHeaderAdapter), so this keeps just the selection and the click listener type.
 */
public class AssistantHomeHeaderListAdapter {
    private int selectItem = 0;

    public void selectItem(int position) {
        this.selectItem = position;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
