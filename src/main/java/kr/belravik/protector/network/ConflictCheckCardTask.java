/*
 * Runs CardDao.selectCard off the main thread for the user and card data given at construction,
 * and delivers the Integer it returns as the task result.
 */
package kr.belravik.protector.network;

import android.os.AsyncTask;

import kr.belravik.protector.db.dao.CardDao;

public class ConflictCheckCardTask extends AsyncTask<Void, Void, Integer> {
    private CardDao cardDao;

    private String userId;
    private String cardData;

    public ConflictCheckCardTask(CardDao cardDao, String userId, String cardData) {
        this.cardDao = cardDao;
        this.userId = userId;
        this.cardData = cardData;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        return this.cardDao.selectCard(this.userId, this.cardData);
    }
}
