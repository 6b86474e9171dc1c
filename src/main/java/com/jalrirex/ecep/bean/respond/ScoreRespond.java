/*
 * Plain bean for one page of score entries and its page number.
 */
package com.jalrirex.ecep.bean.respond;

import java.util.List;

/**
 * 积分记录的一页：result 是记录，currentPage 是服务器给的页码。
 */
public class ScoreRespond {
    /**
     * Null if never set, so callers that iterate it need their own check.
     */
    private List<ScoreItemRespond> result;
    private int currentPage;

    public List<ScoreItemRespond> getResult() {
        return result;
    }

    public void setResult(List<ScoreItemRespond> result) {
        this.result = result;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
