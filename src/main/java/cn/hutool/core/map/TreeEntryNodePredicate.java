/*
 * BiPredicate that tests an Integer against a tree entry node by calling
 * LinkedForestMap.TreeEntryNode.d.
 */
package cn.hutool.core.map;

import java.util.function.BiPredicate;

public final class TreeEntryNodePredicate implements BiPredicate {
	@Override
	public final boolean test(final Object t, final Object u) {
		return LinkedForestMap.TreeEntryNode.d((Integer) t, (LinkedForestMap.TreeEntryNode) u);
	}
}
