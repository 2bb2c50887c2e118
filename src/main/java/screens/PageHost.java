package screens;

import java.util.List;

/**
 * A paged list that takes each answer of its requests: a page of items, or null on failure.
 */
public interface PageHost {

    void onPage(List items);
}
