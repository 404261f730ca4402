/*
 * Maps group i to titles[i] and its children to the SubMenu list stored under that title, so every
 * title must be a key in subMenus. Both group and child views go through the text helper, which
 * reuses convertView or inflates a platform layout and then sets text1.
 */
package com.nortazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.nortazo.model.SubMenu;

import java.util.HashMap;
import java.util.List;

/**
 * The FLT exams as groups (their titles) and each exam's sub-menus as its children (their names).
 */
public class FltExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> titles;
    private final HashMap<String, List<SubMenu>> subMenus;

    public FltExpandableListAdapter(Context context, List<String> titles, HashMap<String, List<SubMenu>> subMenus) {
        this.context = context;
        this.titles = titles;
        this.subMenus = subMenus;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A title with no entry in subMenus makes get return null, and this line throws.
        return subMenus.get(titles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return subMenus.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return text(convertView, parent, android.R.layout.simple_expandable_list_item_1, titles.get(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SubMenu subMenu = (SubMenu) getChild(groupPosition, childPosition);
        // A child row shows the sub-menu's name.
        return text(convertView, parent, android.R.layout.simple_list_item_1, subMenu.getName());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so child clicks reach the list's listener.
        return true;
    }

    /**
     * Both platform layouts contain android.R.id.text1. A reused convertView therefore only needs
     * its text replaced.
     */
    private View text(View convertView, ViewGroup parent, int layout, String text) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(text);
        return view;
    }
}
