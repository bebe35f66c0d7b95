/*
 * Gives typed access to scroll settings held as XML through four attributes: mode, speed,
 * direction and padding. Each attribute has get/set, typed xget/xset, isSet and unset, so all four
 * can be absent. Mode is a closed string enumeration whose two values carry the ints 1 and 2.
 * Speed and padding are integer schema types read as Java int, and direction reuses
 * DirectionDatatype and its Enum. Every Factory creates or parses through the context type loader
 * against its interface's static SchemaType.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Every attribute follows the same six-method pattern, so adding an attribute means adding get,
 * xget, isSet, set, xset and unset together.
 */
public abstract interface ScrollType
  extends XmlObject
{
  /**
   * Resolved once from the same type system as the nested types below, each of which looks up its
   * own handle.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(ScrollType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("scrolltype96d0type");
  
  /**
   * getMode returns one of the shared Mode.Enum instances, so it can be compared with == against
   * Mode.SCROLL_ONCE or Mode.SCROLL_CONTINUOUS.
   */
  public abstract ScrollType.Mode.Enum getMode();
  
  public abstract ScrollType.Mode xgetMode();
  
  /**
   * Each isSet method reports whether its attribute is present, which the int getters for speed
   * and padding cannot show by value.
   */
  public abstract boolean isSetMode();
  
  public abstract void setMode(ScrollType.Mode.Enum mode);
  
  public abstract void xsetMode(ScrollType.Mode mode);
  
  /**
   * Removes the mode attribute, so isSetMode returns false afterwards.
   */
  public abstract void unsetMode();
  
  /**
   * Speed is read and written as a Java int, while its x-form is the nested Speed integer type.
   */
  public abstract int getSpeed();
  
  public abstract ScrollType.Speed xgetSpeed();
  
  public abstract boolean isSetSpeed();
  
  public abstract void setSpeed(int speed);
  
  public abstract void xsetSpeed(ScrollType.Speed speed);
  
  public abstract void unsetSpeed();
  
  /**
   * Direction has no nested type here and uses DirectionDatatype and its Enum instead.
   */
  public abstract DirectionDatatype.Enum getDirection();
  
  public abstract DirectionDatatype xgetDirection();
  
  public abstract boolean isSetDirection();
  
  public abstract void setDirection(DirectionDatatype.Enum direction);
  
  public abstract void xsetDirection(DirectionDatatype direction);
  
  public abstract void unsetDirection();
  
  /**
   * Padding mirrors speed: an int in the plain pair and the nested Padding type in the x-pair.
   */
  public abstract int getPadding();
  
  public abstract ScrollType.Padding xgetPadding();
  
  public abstract boolean isSetPadding();
  
  public abstract void setPadding(int padding);
  
  public abstract void xsetPadding(ScrollType.Padding padding);
  
  public abstract void unsetPadding();
  
  /**
   * Every method passes ScrollType.type to the context type loader and casts the result back; null
   * options means XMLBeans defaults.
   */
  public static final class Factory
  {
    /**
     * Returns an instance with none of the four attributes set.
     */
    public static ScrollType newInstance()
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().newInstance(ScrollType.type, null);
    }
    
    public static ScrollType newInstance(XmlOptions options)
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().newInstance(ScrollType.type, options);
    }
    
    /**
     * Treats the string as XML content, not a file name, and raises XmlException on malformed
     * input.
     */
    public static ScrollType parse(String xmlText)
      throws XmlException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(xmlText, ScrollType.type, null);
    }
    
    public static ScrollType parse(String xmlText, XmlOptions options)
      throws XmlException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(xmlText, ScrollType.type, options);
    }
    
    /**
     * Source-based variants also declare IOException, since reading the file, URL, stream or
     * reader can fail.
     */
    public static ScrollType parse(File file)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(file, ScrollType.type, null);
    }
    
    public static ScrollType parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(file, ScrollType.type, options);
    }
    
    public static ScrollType parse(URL url)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(url, ScrollType.type, null);
    }
    
    public static ScrollType parse(URL url, XmlOptions options)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(url, ScrollType.type, options);
    }
    
    public static ScrollType parse(InputStream inputStream)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(inputStream, ScrollType.type, null);
    }
    
    public static ScrollType parse(InputStream inputStream, XmlOptions options)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(inputStream, ScrollType.type, options);
    }
    
    public static ScrollType parse(Reader reader)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(reader, ScrollType.type, null);
    }
    
    public static ScrollType parse(Reader reader, XmlOptions options)
      throws XmlException, IOException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(reader, ScrollType.type, options);
    }
    
    /**
     * Reads from a StAX XMLStreamReader and declares only XmlException.
     */
    public static ScrollType parse(XMLStreamReader streamReader)
      throws XmlException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(streamReader, ScrollType.type, null);
    }
    
    public static ScrollType parse(XMLStreamReader streamReader, XmlOptions options)
      throws XmlException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(streamReader, ScrollType.type, options);
    }
    
    /**
     * Builds the object from an existing DOM node.
     */
    public static ScrollType parse(Node node)
      throws XmlException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(node, ScrollType.type, null);
    }
    
    public static ScrollType parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(node, ScrollType.type, options);
    }
    
    /**
     * Uses the older XMLBeans stream API, which brings its own XMLStreamException.
     */
    @Deprecated
    public static ScrollType parse(XMLInputStream xmlInputStream)
      throws XmlException, XMLStreamException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, ScrollType.type, null);
    }
    
    @Deprecated
    public static ScrollType parse(XMLInputStream xmlInputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (ScrollType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, ScrollType.type, options);
    }
    
    /**
     * Returns a wrapping stream that validates against ScrollType.type as it is read, not a parsed
     * ScrollType.
     */
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ScrollType.type, null);
    }
    
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ScrollType.type, options);
    }
    
    /**
     * Only static methods, so instantiation is blocked.
     */
    private Factory() {}
  }
  
  /**
   * Integer schema type of the padding attribute; XmlInteger holds an arbitrarily large integer,
   * and these accessors expose it as a Java int.
   */
  public static abstract interface Padding
    extends XmlInteger
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(Padding.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("padding46f7attrtype");
    
    public abstract int getIntValue();
    
    public abstract void setIntValue(int value);
    
    /**
     * intValue and set(int) are the older names for the same int access as getIntValue and
     * setIntValue.
     */
    @Deprecated
    public abstract int intValue();
    
    @Deprecated
    public abstract void set(int value);
    
    public static final class Factory
    {
      /**
       * Turns a Java object into a Padding through SchemaType.newValue; this Factory offers no
       * parse methods.
       */
      public static ScrollType.Padding newValue(Object value)
      {
        return (ScrollType.Padding)ScrollType.Padding.type.newValue(value);
      }
      
      public static ScrollType.Padding newInstance()
      {
        return (ScrollType.Padding)XmlBeans.getContextTypeLoader().newInstance(ScrollType.Padding.type, null);
      }
      
      public static ScrollType.Padding newInstance(XmlOptions options)
      {
        return (ScrollType.Padding)XmlBeans.getContextTypeLoader().newInstance(ScrollType.Padding.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * Same shape as Padding, but bound to the speed attribute's own schema handle.
   */
  public static abstract interface Speed
    extends XmlInteger
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(Speed.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("speed6181attrtype");
    
    public abstract int getIntValue();
    
    public abstract void setIntValue(int value);
    
    @Deprecated
    public abstract int intValue();
    
    @Deprecated
    public abstract void set(int value);
    
    public static final class Factory
    {
      public static ScrollType.Speed newValue(Object value)
      {
        return (ScrollType.Speed)ScrollType.Speed.type.newValue(value);
      }
      
      public static ScrollType.Speed newInstance()
      {
        return (ScrollType.Speed)XmlBeans.getContextTypeLoader().newInstance(ScrollType.Speed.type, null);
      }
      
      public static ScrollType.Speed newInstance(XmlOptions options)
      {
        return (ScrollType.Speed)XmlBeans.getContextTypeLoader().newInstance(ScrollType.Speed.type, options);
      }
      
      private Factory() {}
    }
  }
  
  /**
   * String schema type of the mode attribute, restricted to the two values listed in Enum.table.
   */
  public static abstract interface Mode
    extends XmlString
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(Mode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("mode37edattrtype");
    /**
     * Obtained by text lookup in Enum.table, so each constant is the same instance the table
     * returns for that text.
     */
    public static final Enum SCROLL_ONCE = Enum.forString("scrollOnce");
    public static final Enum SCROLL_CONTINUOUS = Enum.forString("scrollContinuous");
    /**
     * These ints equal the numbers stored in the table, so a switch on enumValue().intValue() can
     * use them; for example, SCROLL_CONTINUOUS.intValue() is 2, which matches
     * INT_SCROLL_CONTINUOUS.
     */
    public static final int INT_SCROLL_ONCE = 1;
    public static final int INT_SCROLL_CONTINUOUS = 2;
    
    /**
     * Returns the value as a StringEnumAbstractBase, which is one of the Enum instances below.
     */
    public abstract StringEnumAbstractBase enumValue();
    
    public abstract void set(StringEnumAbstractBase value);
    
    public static final class Factory
    {
      public static ScrollType.Mode newValue(Object value)
      {
        return (ScrollType.Mode)ScrollType.Mode.type.newValue(value);
      }
      
      public static ScrollType.Mode newInstance()
      {
        return (ScrollType.Mode)XmlBeans.getContextTypeLoader().newInstance(ScrollType.Mode.type, null);
      }
      
      public static ScrollType.Mode newInstance(XmlOptions options)
      {
        return (ScrollType.Mode)XmlBeans.getContextTypeLoader().newInstance(ScrollType.Mode.type, options);
      }
      
      private Factory() {}
    }
    
    /**
     * The private constructor means the two table entries are the only Enum instances, which is
     * what makes == comparison reliable.
     */
    public static final class Enum
      extends StringEnumAbstractBase
    {
      static final int INT_SCROLL_ONCE = 1;
      static final int INT_SCROLL_CONTINUOUS = 2;
      /**
       * Each entry pairs a text with a number, and both must stay in step with the constants in
       * Mode and Enum.
       */
      public static final Table table = new Table(new Enum[] { new Enum("scrollOnce", 1), new Enum("scrollContinuous", 2) });
      private static final long serialVersionUID = 1L;
      
      /**
       * For example, forString("scrollOnce") returns the entry whose int is 1.
       */
      public static Enum forString(String text)
      {
        return (Enum)table.forString(text);
      }
      
      /**
       * For example, forInt(2) returns the entry whose text is "scrollContinuous".
       */
      public static Enum forInt(int value)
      {
        return (Enum)table.forInt(value);
      }
      
      private Enum(String name, int value)
      {
        super(name, value);
      }
      
      // Keeps deserialized values mapped to the shared table instances
      private Object readResolve()
      {
        // A deserialized "scrollContinuous" carries int 2, so forInt(2) swaps it for the table
        // instance and == against SCROLL_CONTINUOUS still holds.
        return forInt(intValue());
      }
    }
  }
}
