// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.SearchResult, the base of every
// search answer. Called members only: the error field and its NO_ERROR value.
package com.baidu.mapapi.search.core;

public class SearchResult {

    /**
     * Only four values here; the Baidu SDK's ERRORNO has more, such as KEY_ERROR and
     * AMBIGUOUS_KEYWORD.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR,
        SEARCH_SERVER_INTERNAL_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
