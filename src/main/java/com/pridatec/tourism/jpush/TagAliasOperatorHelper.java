/*
 * Forwards alias and tag requests to the JPush SDK, choosing the SDK calls from the bean's action
 * field. ACTION_SET can set the alias and the tags in one pass, and both calls use the same
 * sequence number. ACTION_DELETE removes only the alias and leaves tags in place. A null bean or
 * any other action value does nothing.
 */
package com.pridatec.tourism.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * 极光推送别名与标签的设置和删除
 * Each request carries the caller's sequence number.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    /**
     * handleAction uses its own sequence argument, not this field, so the caller decides which
     * number goes to the SDK.
     */
    public static int sequence = 1;

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                if (tagAliasBean.isAliasAction) {
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                }
                // A null tag set skips setTags, while an empty set still reaches the SDK.
                if (tagAliasBean.tags != null) {
                    JPushInterface.setTags(context, sequence, tagAliasBean.tags);
                }
                break;
            case ACTION_DELETE:
                if (tagAliasBean.isAliasAction) {
                    JPushInterface.deleteAlias(context, sequence);
                }
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        /**
         * This must be true for either action to touch the alias; when it is false, ACTION_DELETE
         * does nothing at all.
         */
        public boolean isAliasAction;
    }
}
