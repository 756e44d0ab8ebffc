/*
 * Inserts the first Card passed to execute through CardDao on a background thread and hands back
 * the Long that the DAO's insert returns.
 */
package kr.belravik.protector.network;

import android.os.AsyncTask;

import kr.belravik.protector.db.dao.CardDao;
import kr.belravik.protector.db.entity.Card;

public class InsertCardTask extends AsyncTask<Card, Void, Long> {
    private CardDao cardDao;

    public InsertCardTask(CardDao cardDao) {
        this.cardDao = cardDao;
    }

    @Override
    protected Long doInBackground(Card... cards) {
        return this.cardDao.insert(cards[0]);
    }
}
