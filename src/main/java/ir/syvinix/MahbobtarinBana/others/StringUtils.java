package ir.syvinix.MahbobtarinBana.others;

import android.util.Pair;

public final class StringUtils {

	/**
	 * The start and end of the first match of query in text at or after from; (0, 0) when there is
	 * none, so that end <= start ends a search loop.
	 */
	public static Pair<Integer, Integer> findRange(String text, String query, int from) {
		// An empty query would match at every index and never move a loop forward, so it counts as
		// no match.
		int start = query.length() == 0 ? -1 : text.indexOf(query, from);
		if (start < 0)
			return new Pair<Integer, Integer>(0, 0);
		return new Pair<Integer, Integer>(start, start + query.length());
	}
}
