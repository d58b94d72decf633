package com.seldelix.new_love_8.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.seldelix.new_love_8.entitys.ConstellactionEntity;

import java.util.List;

/**
 * Room returns an empty list, not null, when no row has that name.
 */
@Dao
public interface ConstellactionDao {

    /** The pairing verdict for a name such as "白羊 VS. 金牛". */
    @Query("SELECT * FROM pdconstellation WHERE cname = :cname")
    List<ConstellactionEntity> query(String cname);
}
