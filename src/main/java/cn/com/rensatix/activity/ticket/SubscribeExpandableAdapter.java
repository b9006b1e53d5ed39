/*
 * Builds a three-group expandable list of tickets by passenger kind. Each group header shows its
 * label, an icon and an up or down arrow, and each child row shows a ticket or a placeholder.
 * setData stores the lists in the map under the same label strings that parentList uses, and every
 * count, type and child lookup reads the map through parentList[groupPosition]. So setData must
 * run with non-null lists before the list view queries the adapter. Child views come in two types,
 * so that recycled rows are only handed back to rows of the same kind.
 */
package cn.com.rensatix.activity.ticket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.rensatix.R;
import cn.com.rensatix.model.TicketInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expandable list with three fixed groups in parentList order: PERSON, OLDERMAN, CHILDREN. Each
 * group's children are the tickets stored under that label in dataset, or one placeholder row
 * when there are none.
 */
public class SubscribeExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Sets the group order. Each entry is also the map key, so it must equal the matching PERSON,
     * OLDERMAN or CHILDREN constant.
     */
    private String[] parentList = {"成人票", "老人票", "儿童票"};
    private Map<String, List<TicketInfo>> dataset = new HashMap<>();
    public static final String PERSON = "成人票";
    public static final String OLDERMAN = "老人票";
    public static final String CHILDREN = "儿童票";

    private Context mContext;
    /**
     * These are the child view types.
     */
    private static final int ITEM = 1;
    private static final int EMPTY_ITEM = 2;

    public SubscribeExpandableAdapter(Context context) {
        mContext = context;
    }

    /**
     * The parameters come in person, children, older order, unlike the group order. Each list is
     * stored under its label and replaces any earlier list.
     */
    public void setData(List<TicketInfo> personList, List<TicketInfo> childrenList, List<TicketInfo> oldermanList) {
        dataset.put(PERSON, personList);
        dataset.put(OLDERMAN, oldermanList);
        dataset.put(CHILDREN, childrenList);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return parentList.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // an empty group still has one child, the EMPTY_ITEM placeholder row
        return Math.max(1, dataset.get(parentList[groupPosition]).size());
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's whole ticket list, not its label.
        return dataset.get(parentList[groupPosition]);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Not valid for the placeholder row of an empty group, where childPosition 0 has no ticket
        // behind it.
        return dataset.get(parentList[groupPosition]).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions, which shift when the data changes, so they are not declared
        // stable.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ParentView parentView;
        // The first inflation stores a holder in the view's tag, and recycled headers reuse it to
        // skip the view lookups.
        if (convertView == null) {
            parentView = new ParentView();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_subscribe_parent_item, null);
            parentView.tvName = (TextView) convertView.findViewById(R.id.ticket_name);
            parentView.ivMark = (ImageView) convertView.findViewById(R.id.ticket_mark);
            parentView.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
            convertView.setTag(parentView);
        } else {
            parentView = (ParentView) convertView.getTag();
        }
        parentView.tvName.setText(parentList[groupPosition]);
        // The icon follows the same position order as parentList and the PERSON, OLDERMAN,
        // CHILDREN constants.
        if (groupPosition == 0) {
            parentView.ivIcon.setImageResource(R.drawable.person);
        } else if (groupPosition == 1) {
            parentView.ivIcon.setImageResource(R.drawable.older_man);
        } else if (groupPosition == 2) {
            parentView.ivIcon.setImageResource(R.drawable.child);
        }
        // The arrow points up while the group is open and down while it is closed.
        if (isExpanded) {
            parentView.ivMark.setImageResource(R.drawable.go_up);
        } else {
            parentView.ivMark.setImageResource(R.drawable.go_down);
        }
        return convertView;
    }

    @Override
    public int getChildTypeCount() {
        // types are 1 and 2, and a type must be below the count
        return EMPTY_ITEM + 1;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The type is chosen per group, not per row. For example, with 3 tickets in the first list
        // and none in the children list, group 0 gives ITEM for rows 0 to 2, while group 2 gives
        // EMPTY_ITEM for its one row, matching getChildrenCount's max(1, 0) = 1.
        return dataset.get(parentList[groupPosition]).size() == 0 ? EMPTY_ITEM : ITEM;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildView childView = null;
        EmptyChildView emptyChildView = null;
        int type = getChildType(groupPosition, childPosition);
        // Only a missing view needs inflating. Because the list keeps recycled views per child
        // type, a non-null convertView already carries the holder for this type in its tag.
        if (convertView == null) {
            switch (type) {
                case ITEM:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_subscribe_child_item, null);
                    childView = new ChildView();
                    childView.ticketName = (TextView) convertView.findViewById(R.id.ticket_name);
                    childView.electronicTicket = (TextView) convertView.findViewById(R.id.electronic_ticket);
                    childView.bookingLimit = (TextView) convertView.findViewById(R.id.booking_limit);
                    childView.ticketNotice = (TextView) convertView.findViewById(R.id.ticket_notice);
                    childView.useLimit = (TextView) convertView.findViewById(R.id.use_limit);
                    childView.ticketPrice = (TextView) convertView.findViewById(R.id.ticket_price);
                    childView.btnBooking = (Button) convertView.findViewById(R.id.btn_booking);
                    convertView.setTag(childView);
                    break;
                case EMPTY_ITEM:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_item_empty, null);
                    emptyChildView = new EmptyChildView();
                    convertView.setTag(emptyChildView);
                    break;
            }
        } else {
            switch (type) {
                case ITEM:
                    childView = (ChildView) convertView.getTag();
                    break;
                case EMPTY_ITEM:
                    emptyChildView = (EmptyChildView) convertView.getTag();
                    break;
            }
        }


        // Only the ticket name is written; placeholder rows keep their layout as inflated.
        switch (type) {
            case ITEM:
                childView.ticketName.setText(dataset.get(parentList[groupPosition]).get(childPosition).ticketName);
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report as not selectable, so the list does not select them when tapped.
        return false;
    }

    class ParentView {
        TextView tvName;
        ImageView ivIcon;
        ImageView ivMark;
    }

    /**
     * Holder for a ticket row. All of its views are looked up once at inflation, though binding
     * writes only ticketName.
     */
    class ChildView {

        TextView ticketName;
        TextView electronicTicket;
        TextView bookingLimit;
        TextView ticketNotice;
        TextView useLimit;
        TextView ticketPrice;
        Button btnBooking;
    }

    /**
     * An empty marker stored in the tag of placeholder rows, so both child types carry a tag
     * object.
     */
    class EmptyChildView {
    }
}
