package kr.belravik.protector.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import kr.belravik.protector.db.entity.Card;

@Dao
public interface CardDao {

    /**
     * The user's cards in the order they were registered, re-emitted on every change.
     */
    @Query("SELECT * FROM card WHERE userId = :userId ORDER BY id")
    LiveData<List<Card>> getLiveAll(String userId);

    @Insert
    long insert(Card card);

    @Query("UPDATE card SET paymentPassword = :paymentPassword WHERE userId = :userId AND cardData = :cardData")
    void updateCard(String userId, String cardData, String paymentPassword);

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM card WHERE id = :id")
    int deleteById(int id);

    /**
     * Counts the user's cards of the same company and number (duplicate check before registering).
     */
    @Query("SELECT COUNT(*) FROM card WHERE userId = :userId AND cardCompany = :cardCompany AND cardNumberEncrytion = :cardNumberEncrytion")
    int selectCard(String userId, String cardCompany, String cardNumberEncrytion);

    @Query("SELECT COUNT(*) FROM card WHERE userId = :userId AND cardData = :cardData")
    int selectCard(String userId, String cardData);
}
