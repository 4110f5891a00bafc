/*
 * The constructor chosen decides what the single store field holds, and so which interface method
 * can work: Resources for transcode, a ConcurrentHashMap (kind 4) for getLogger, or a
 * TimeWheelLayout. Calling a method whose store type was not set up fails with ClassCastException.
 */
package app.compat;

import android.content.res.Resources;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import load.LoadOptions;
import logadapter.NamedLogger;
import logging.ILoggerFactory;
import logging.Logger;
import picker.PickerCallback;
import transcode.Transcoder;

public final class LoggerRegistry implements Transcoder, PickerCallback, ILoggerFactory
{
    public final Object store;

    public LoggerRegistry(TimeWheelLayout timeWheelLayout)
    {
        this.store = timeWheelLayout;
    }

    public LoggerRegistry(int kind)
    {
        // Any kind other than 4 gets a Stack; only kind 4 gets the concurrent map that getLogger
        // casts to.
        if (kind != 4)
        {
            this.store = new Stack();
        }
        else
        {
            this.store = new ConcurrentHashMap();
            return;
        }
    }

    public LoggerRegistry(Resources resources)
    {
        this.store = resources;
    }

    @Override
    public final Resource transcode(Resource resource, LoadOptions options)
    {
        Resource transcoded;
        Resources resources = ((Resources)this.store);
        // A null input yields null rather than a wrapper.
        if(resource == null)
        {
            transcoded = null;
        }
        else
        {
            transcoded = new LazyBitmapDrawableResource(resources, resource);
        }
        return transcoded;
    }

    @Override
    public final Logger getLogger(String name)
    {
        ConcurrentMap loggers = (ConcurrentMap)this.store;
        NamedLogger logger = (NamedLogger)loggers.get(name);
        // Two threads can both miss here; putIfAbsent keeps the first logger stored and the loser
        // returns that one, so each name maps to one instance.
        if(logger == null)
        {
            logger = new NamedLogger(name);
            NamedLogger existing = (NamedLogger)loggers.putIfAbsent(name, logger);
            if(existing != null)
            {
                logger = existing;
            }
        }

        return logger;
    }
}
