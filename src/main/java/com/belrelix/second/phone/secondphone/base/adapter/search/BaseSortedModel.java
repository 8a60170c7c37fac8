package com.belrelix.second.phone.secondphone.base.adapter.search;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Items in a sorted, searchable list implement this. Ordering, same-content checks and text
 * filtering all come from each item.
 */
public interface BaseSortedModel {

    /**
     * Use this object when you want check if the content of an
     * object are equals without check others properties.
     *
     * @return object id that is unique.
     */
    Object getIdForTheSameContent();

    /**
     * @return element to order
     */
    Comparator<BaseSortedModel> getComparator();

    /**
     * @return function that generates a list filtered by the text that is
     * passed through parameter
     */
    Function2<Collection<? extends BaseSortedModel>, String, List<BaseSortedModel>> getFilterMethod();
}
