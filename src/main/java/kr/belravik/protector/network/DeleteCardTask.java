/*
 * Deletes a card through CardDao.deleteById on a background thread; the first execute argument is
 * the id, and the DAO's Integer return becomes the result.
 */
package kr.belravik.protector.network;

import android.os.AsyncTask;

import kr.belravik.protector.db.dao.CardDao;

public class DeleteCardTask extends AsyncTask<Integer, Void, Integer> {
    private CardDao cardDao;

    public DeleteCardTask(CardDao cardDao) {
        this.cardDao = cardDao;
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        return this.cardDao.deleteById(integers[0]);
    }
}
