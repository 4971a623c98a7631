// Stand-in for DelegationAdapter's load-more footer item (library not served by a reachable registry): its state is 0 idle, 1 loading, 2 no more data, 4 failed.
package com.kevin.delegationadapter.extras.load;

public class LoadMoreItem {
    public int state;
}
