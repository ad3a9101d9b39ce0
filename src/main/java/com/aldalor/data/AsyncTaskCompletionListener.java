/*
 * Callback through which finished work hands back a list of RssFeedStructure items.
 */
package com.aldalor.data;

import java.util.List;

public interface AsyncTaskCompletionListener {
    void onTaskComplete(List<RssFeedStructure> result);
}
