/*
 * Gives typed access to an integer schema simple type, read and written as a Java int through
 * getIntValue and setIntValue. The static type field binds the interface to its schema type in the
 * shared type system. Its Factory can build a value from a Java object, create an empty instance,
 * or parse any of several XML sources. Every Factory method passes that type to the context type
 * loader and casts the result back.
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
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlInteger directly, so an instance holds a single integer value and no attributes or
 * child elements.
 */
public abstract interface SizeDatatype
  extends XmlInteger
{
  /**
   * Resolved once, when the interface is initialized, through its own class loader; all Factory
   * methods share this SchemaType.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(SizeDatatype.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sA0F504D79F468CA9D364FE255AA92807").resolveHandle("sizedatatype0568type");
  
  /**
   * XmlInteger can hold integers of any size, and this pair views that value through Java int.
   */
  public abstract int getIntValue();
  
  public abstract void setIntValue(int value);
  
  /**
   * intValue and set(int) are older names for the same access as getIntValue and setIntValue.
   */
  @Deprecated
  public abstract int intValue();
  
  @Deprecated
  public abstract void set(int value);
  
  /**
   * Unlike the nested attribute types in the other interfaces, this Factory offers newValue
   * together with the full parse set.
   */
  public static final class Factory
  {
    /**
     * Converts a Java object into a SizeDatatype through SchemaType.newValue rather than by
     * parsing XML text.
     */
    public static SizeDatatype newValue(Object value)
    {
      return (SizeDatatype)SizeDatatype.type.newValue(value);
    }
    
    /**
     * Returns an instance with no value set.
     */
    public static SizeDatatype newInstance()
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().newInstance(SizeDatatype.type, null);
    }
    
    public static SizeDatatype newInstance(XmlOptions options)
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().newInstance(SizeDatatype.type, options);
    }
    
    /**
     * The string is XML content, not a path; malformed input raises XmlException.
     */
    public static SizeDatatype parse(String xmlText)
      throws XmlException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(xmlText, SizeDatatype.type, null);
    }
    
    public static SizeDatatype parse(String xmlText, XmlOptions options)
      throws XmlException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(xmlText, SizeDatatype.type, options);
    }
    
    /**
     * Source-based variants also declare IOException, because reading the source can fail.
     */
    public static SizeDatatype parse(File file)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(file, SizeDatatype.type, null);
    }
    
    public static SizeDatatype parse(File file, XmlOptions options)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(file, SizeDatatype.type, options);
    }
    
    public static SizeDatatype parse(URL url)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(url, SizeDatatype.type, null);
    }
    
    public static SizeDatatype parse(URL url, XmlOptions options)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(url, SizeDatatype.type, options);
    }
    
    public static SizeDatatype parse(InputStream inputStream)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(inputStream, SizeDatatype.type, null);
    }
    
    public static SizeDatatype parse(InputStream inputStream, XmlOptions options)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(inputStream, SizeDatatype.type, options);
    }
    
    public static SizeDatatype parse(Reader reader)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(reader, SizeDatatype.type, null);
    }
    
    public static SizeDatatype parse(Reader reader, XmlOptions options)
      throws XmlException, IOException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(reader, SizeDatatype.type, options);
    }
    
    /**
     * Reads from a StAX XMLStreamReader and declares only XmlException.
     */
    public static SizeDatatype parse(XMLStreamReader streamReader)
      throws XmlException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(streamReader, SizeDatatype.type, null);
    }
    
    public static SizeDatatype parse(XMLStreamReader streamReader, XmlOptions options)
      throws XmlException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(streamReader, SizeDatatype.type, options);
    }
    
    /**
     * Builds the value from an existing DOM node.
     */
    public static SizeDatatype parse(Node node)
      throws XmlException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(node, SizeDatatype.type, null);
    }
    
    public static SizeDatatype parse(Node node, XmlOptions options)
      throws XmlException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(node, SizeDatatype.type, options);
    }
    
    /**
     * Uses the older XMLBeans stream API and its XMLStreamException.
     */
    @Deprecated
    public static SizeDatatype parse(XMLInputStream xmlInputStream)
      throws XmlException, XMLStreamException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(xmlInputStream, SizeDatatype.type, null);
    }
    
    @Deprecated
    public static SizeDatatype parse(XMLInputStream xmlInputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return (SizeDatatype)XmlBeans.getContextTypeLoader().parse(xmlInputStream, SizeDatatype.type, options);
    }
    
    /**
     * Returns a stream that validates against SizeDatatype.type while it is read, not a parsed
     * value.
     */
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, SizeDatatype.type, null);
    }
    
    @Deprecated
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options)
      throws XmlException, XMLStreamException
    {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, SizeDatatype.type, options);
    }
    
    /**
     * Factory has only static members and cannot be instantiated.
     */
    private Factory() {}
  }
}
