/*
 * Consumer that routes each accepted object to one of two static handlers, chosen by the fixed
 * kind code.
 */
package cn.hutool.core.map;

import java.util.function.Consumer;

import org.jsoup.parser.Tag;

public final class IndexedConsumer implements Consumer {
	public final int kind;

	public IndexedConsumer(final int kind) {
		this.kind = kind;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void accept(final Object t) {
		switch (kind) {
			case 0:
				LinkedForestMap.TreeEntryNode.m((LinkedForestMap.TreeEntryNode) t);
				break;
			// Any kind other than 0 takes this branch.
			default:
				Tag.h((Tag) t);
				break;
		}
	}
}
