package com.galvotec.respect

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.galvotec.respect.primaryFeatureFeed.Feed
import com.galvotec.respect.research.FeedObjRepo
import com.galvotec.respect.utils.Log
import java.util.Observable
import java.util.Observer

class MainActivity : AppCompatActivity() , Observer {

    /**
     * Only logs, and nothing here registers this activity as an observer.
     */
    override fun update(o: Observable?, arg: Any?) {
        Log.d(javaClass,"update called")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // onCreate runs again when the activity is recreated, for example on rotation, so these
        // two feeds are added again each time.
        FeedObjRepo.add(Feed("1").apply { message="T1 initial msg"})
        FeedObjRepo.add(Feed("2").apply { message="T2 initial msg"})
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.getItemId()) {
            // Settings is consumed without any action.
            R.id.action_settings -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    class MyFeed(var id :String):Observable() {
        var message: String? = null

        fun setMessagesUpdate(msg:String)
        {
            // This does not notify observers; call setChangedAndNotify afterwards.
            message =msg
        }
        fun setChangedAndNotify()
        {
            // notifyObservers does nothing unless the changed flag is set first, and it clears the
            // flag afterwards.
            setChanged()
            notifyObservers()
        }

    }
    fun setDetaults() {
    }
}
