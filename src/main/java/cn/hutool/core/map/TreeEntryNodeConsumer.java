/*
 * Consumer that casts each element to a tree entry node and passes it to
 * LinkedForestMap.TreeEntryNode.i.
 */
package cn.hutool.core.map;

import java.util.function.Consumer;

public final class TreeEntryNodeConsumer implements Consumer {
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void accept(final Object t) {
		LinkedForestMap.TreeEntryNode.i((LinkedForestMap.TreeEntryNode) t);
	}
}
