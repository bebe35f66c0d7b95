/*
 * Gives typed access to a region value held as XML, with string attributes id, left, top and
 * relativesize and a float priority. Each attribute has a plain get/set pair on Java values and an
 * xget/xset pair on schema-typed XmlObjects. The static type field binds the interface to its
 * schema type. The nested Factory routes every creation and parse through the context type loader
 * with that type and casts the result back to RegionType. Relativesize is the XmlString subtype
 * behind the relativesize attribute.
 */
package com.quanenix.dialogic.javax.media.mscontrol.dlgcsmil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlObject, so copying, validation, cursors and text output come from XMLBeans; the
 * methods below add only attribute accessors.
 */
public abstract interface RegionType
  extends XmlObject
{
  /**
   * Resolved once, when the interface is initialized: the type system is loaded through this
   * interface's own class loader and the handle is looked up in it, so every Factory call hands
   * XMLBeans this same SchemaType.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(RegionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("regiontype6b77type");
  
  /**
   * getId returns the attribute as a plain String, while xgetId returns it as an XmlString that
   * can be passed straight to xsetId.
   */
  public abstract String getId();
  
  public abstract XmlString xgetId();
  
  public abstract void setId(String id);
  
  public abstract void xsetId(XmlString id);
  
  /**
   * Left and top share one shape: String in the plain pair and RegionPositionDatatype in the
   * x-pair.
   */
  public abstract String getLeft();
  
  public abstract RegionPositionDatatype xgetLeft();
  
  public abstract void setLeft(String left);
  
  public abstract void xsetLeft(RegionPositionDatatype left);
  
  public abstract String getTop();
  
  public abstract RegionPositionDatatype xgetTop();
  
  public abstract void setTop(String top);
  
  public abstract void xsetTop(RegionPositionDatatype top);
  
  /**
   * The x-pair uses the nested Relativesize type, while setRelativesize takes bare text.
   */
  public abstract String getRelativesize();
  
  public abstract Relativesize xgetRelativesize();
  
  public abstract void setRelativesize(String relativesize);
  
  public abstract void xsetRelativesize(Relativesize relativesize);
  
  /**
   * Priority is the only attribute here with isSet and unset, so it is the only one this interface
   * can remove. A float return cannot signal absence, so check isSetPriority before trusting
   * getPriority.
   */
  public abstract float getPriority();
  
  public abstract PriorityDatatype xgetPriority();
  
  public abstract boolean isSetPriority();
  
  public abstract void setPriority(float priority);
  
  public abstract void xsetPriority(PriorityDatatype priority);
  
  /**
   * Removes the priority attribute, and isSetPriority reports false until priority is set again.
   */
  public abstract void unsetPriority();
  
  /**
   * Static entry point for RegionType instances; each method passes RegionType.type to the loader,
   * and a null options argument means XMLBeans defaults.
   */
  public static final class Factory
  {
    /**
     * Returns an empty instance with no attributes set yet.
     */
    public static RegionType newInstance()
    {
      return (RegionType)XmlBeans.getContextTypeLoader().newInstance(RegionType.type, null);
    }
    
    public static RegionType newInstance(XmlOptions options)
    {
      return (RegionType)XmlBeans.getContextTypeLoader().newInstance(RegionType.type, options);
    }
    
    /**
     * The string is the XML document itself, not a path; malformed text raises XmlException.
     */
    public static RegionType parse(String xmlText)
      throws XmlException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(xmlText, RegionType.type, null);
    }
    
    public static RegionType parse(String xmlText, XmlOptions options)
      throws XmlException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(xmlText, RegionType.type, options);
    }
    
    /**
     * The File, URL, stream and reader variants also declare IOException, because reading the
     * source can fail before parsing.
     */
    public static RegionType parse(File file)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(file, RegionType.type, null);
    }
    
    public static RegionType parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(file, RegionType.type, options);
    }
    
    public static RegionType parse(URL url)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(url, RegionType.type, null);
    }
    
    public static RegionType parse(URL url, XmlOptions options)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(url, RegionType.type, options);
    }
    
    public static RegionType parse(InputStream inputStream)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(inputStream, RegionType.type, null);
    }
    
    public static RegionType parse(InputStream inputStream, XmlOptions options)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(inputStream, RegionType.type, options);
    }
    
    public static RegionType parse(Reader reader)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(reader, RegionType.type, null);
    }
    
    public static RegionType parse(Reader reader, XmlOptions options)
      throws XmlException, IOException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(reader, RegionType.type, options);
    }
    
    public static RegionType parse(XMLStreamReader streamReader)
      throws XmlException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(streamReader, RegionType.type, null);
    }
    
    public static RegionType parse(XMLStreamReader streamReader, XmlOptions options)
      throws XmlException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(streamReader, RegionType.type, options);
    }
    
    /**
     * Builds the object from an existing DOM node instead of raw text.
     */
    public static RegionType parse(Node node)
      throws XmlException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(node, RegionType.type, null);
    }
    
    public static RegionType parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(node, RegionType.type, options);
    }
    
    @Deprecated
    public static RegionType parse(XMLInputStream xmlInputStream)
      throws XmlException, XMLStreamException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, RegionType.type, null);
    }
    
    @Deprecated
    public static RegionType parse(XMLInputStream xmlInputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (RegionType)XmlBeans.getContextTypeLoader().parse(xmlInputStream, RegionType.type, options);
    }
    
    /**
     * Wraps the stream so that reading it validates against RegionType.type, and returns that
     * stream rather than a RegionType.
     */
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, RegionType.type, null);
    }
    
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, RegionType.type, options);
    }
    
    /**
     * Factory holds only static methods and cannot be instantiated.
     */
    private Factory() {}
  }
  
  /**
   * Schema type of the relativesize attribute value, an XmlString subtype that declares no
   * accessors of its own.
   */
  public static abstract interface Relativesize
    extends XmlString
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(Relativesize.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("relativesize01aaattrtype");
    
    public static final class Factory
    {
      /**
       * Converts a Java object through SchemaType.newValue; this Factory has no parse methods,
       * unlike RegionType.Factory.
       */
      public static RegionType.Relativesize newValue(Object value)
      {
        return (RegionType.Relativesize)RegionType.Relativesize.type.newValue(value);
      }
      
      public static RegionType.Relativesize newInstance()
      {
        return (RegionType.Relativesize)XmlBeans.getContextTypeLoader().newInstance(RegionType.Relativesize.type, null);
      }
      
      public static RegionType.Relativesize newInstance(XmlOptions options)
      {
        return (RegionType.Relativesize)XmlBeans.getContextTypeLoader().newInstance(RegionType.Relativesize.type, options);
      }
      
      private Factory() {}
    }
  }
}
