/*
 * Defines a GraphQL query that fetches a page of news items for one category, plus the typed Java
 * model its response is mapped into. A caller builds the query with the constructor or the
 * Builder, which packs the category id, limit and skip into a Variables object. The client sends
 * QUERY_DOCUMENT with those variables, then calls responseFieldMapper() to turn the response into
 * a tree rooted at Data. Each nested model class declares a $responseFields array whose index
 * order is shared by its Mapper, which reads fields, and by its marshaller, which writes them
 * back. Model fields are final, and each object caches its toString and hashCode results after the
 * first call.
 */
package com.galvotec.respect.apolloClient;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.galvotec.respect.apolloClient.type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Both the raw and the wrapped data type are Data, because wrapData hands back its argument
 * unchanged. One instance carries one fixed set of variables, chosen at construction.
 */
public final class NewsByCategoryQuery implements Query<NewsByCategoryQuery.Data, NewsByCategoryQuery.Data, NewsByCategoryQuery.Variables> {
  /**
   * Fixed identifier handed to the client through operationId(); it is a constant and is not
   * computed from QUERY_DOCUMENT at runtime, so editing the query text leaves it unchanged.
   */
  public static final String OPERATION_ID = "ee1e7745189ae46697932e1851ab1b43ba7c9cbd9bda7c59d71a2207d5e3d8fa";

  /**
   * Every selection set requests __typename, which matches the non-null __typename that each model
   * constructor requires. The operation variables catId, limit and skip feed the categoryId, first
   * and after arguments, and these names must match both the keys written by Variables and the
   * variableName entries in Data.$responseFields. The heroImage directly under a news item lists
   * medium before small, while the category's heroImage lists small first, and HeroImage1 and
   * HeroImage keep those two orders.
   */
  public static final String QUERY_DOCUMENT = "query NewsByCategoryQuery($catId: ID!, $limit: Int!, $skip: Int!) {\n"
      + "  newsByCategory(categoryId: $catId, first: $limit, after: $skip) {\n"
      + "    __typename\n"
      + "    _id\n"
      + "    postedOn\n"
      + "    title\n"
      + "    excerpt\n"
      + "    provider {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      name\n"
      + "      logo {\n"
      + "        __typename\n"
      + "        small {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    category {\n"
      + "      __typename\n"
      + "      _id\n"
      + "      title\n"
      + "      heroImage {\n"
      + "        __typename\n"
      + "        small {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        medium {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "        original {\n"
      + "          __typename\n"
      + "          uri\n"
      + "        }\n"
      + "      }\n"
      + "    }\n"
      + "    uri\n"
      + "    heroImage {\n"
      + "      __typename\n"
      + "      medium {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "      small {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "      original {\n"
      + "        __typename\n"
      + "        uri\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Shared, stateless name object returned by name(); the string it gives equals the operation
   * name declared at the start of QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "NewsByCategoryQuery";
    }
  };

  /**
   * Built once in the constructor and returned as-is by variables(), so the query's arguments
   * cannot change after construction.
   */
  private final NewsByCategoryQuery.Variables variables;

  /**
   * limit and skip are primitives, so any int, including zero or a negative value, is passed to
   * Variables unchecked; only catId is validated.
   */
  public NewsByCategoryQuery(String catId, int limit, int skip) {
    // The null check runs before Variables is built, because the Variables constructor stores
    // catId without checking it.
    Utils.checkNotNull(catId, "catId == null");
    this.variables = new NewsByCategoryQuery.Variables(catId, limit, skip);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping: since the data and wrapped types are the same, the Data produced by the
   * mapper is returned unchanged.
   */
  @Override
  public NewsByCategoryQuery.Data wrapData(NewsByCategoryQuery.Data data) {
    return data;
  }

  @Override
  public NewsByCategoryQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new root mapper on each call; that mapper creates its child mappers as fields, so
   * each call builds a fresh chain of mappers for the whole response tree.
   */
  @Override
  public ResponseFieldMapper<NewsByCategoryQuery.Data> responseFieldMapper() {
    return new NewsByCategoryQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Entry point for the fluent form, e.g. builder().catId("c").limit(10).build(); the Builder
   * constructor is package-private, so code outside the package goes through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the three query arguments. limit and skip default to 0 when their
   * setters are never called, while catId has no default; builder().catId("c").build() therefore
   * yields limit 0 and skip 0.
   */
  public static final class Builder {
    /**
     * Stays null until catId(...) is called; build() rejects a null value here.
     */
    private String catId;

    private int limit;

    private int skip;

    Builder() {
    }

    /**
     * Stores the value without checking it, so a null is only caught later by build(); calling
     * again overwrites the earlier value.
     */
    public NewsByCategoryQuery.Builder catId(String catId) {
      this.catId = catId;
      return this;
    }

    /**
     * Accepts any int, including zero or negatives; returns this so calls can be chained.
     */
    public NewsByCategoryQuery.Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    /**
     * Accepts any int; a later call replaces the earlier value, and the Builder stays reusable
     * after build().
     */
    public NewsByCategoryQuery.Builder skip(int skip) {
      this.skip = skip;
      return this;
    }

    /**
     * Checks catId here so the failure message appears at build time; the query constructor then
     * runs the same check again.
     */
    public NewsByCategoryQuery build() {
      Utils.checkNotNull(catId, "catId == null");
      return new NewsByCategoryQuery(catId, limit, skip);
    }
  }

  /**
   * Root of the response: holds the list returned under the newsByCategory field, which is null
   * when the response gives no list.
   */
  public static class Data implements Operation.Data {
    /**
     * One list field whose arguments map has three entries; each entry is of kind "Variable" and
     * names the operation variable that supplies it, so argument "first" takes variable "limit"
     * and "after" takes "skip". The true flag marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("newsByCategory", "newsByCategory", new UnmodifiableMapBuilder<String, Object>(3)
        .put("categoryId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "catId")
        .build())
        .put("first", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
        .put("after", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "skip")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; the constructor and equals both allow it.
     */
    final List<NewsByCategory> newsByCategory;

    /**
     * Stores the list reference without null checks or copying.
     */
    public Data(List<NewsByCategory> newsByCategory) {
      this.newsByCategory = newsByCategory;
    }

    /**
     * Returns list of {@link NewsByCategory} objects matching given criteria.
     */
    public List<NewsByCategory> newsByCategory() {
      return this.newsByCategory;
    }

    /**
     * Writes the list back under the same ResponseField used for reading, delegating each element
     * to its own NewsByCategory marshaller so the whole tree is written recursively.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], newsByCategory, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // The cast assumes every element is a NewsByCategory, which holds for lists
                // produced by Data.Mapper.
                listItemWriter.writeObject(((NewsByCategory) item).marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * The string is built on the first call and reused, so it reflects the list contents as they
     * were at that first call.
     */
    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Data{"
         + "newsByCategory=" + newsByCategory
        + "}";
      }
      return this.$toString;
    }

    /**
     * Two Data objects are equal when both lists are null or the lists are equal element by
     * element, which calls NewsByCategory.equals on each pair.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.newsByCategory == null) ? (that.newsByCategory == null) : this.newsByCategory.equals(that.newsByCategory));
      }
      return false;
    }

    /**
     * Starts at 1, multiplies by 1000003 and XORs in the list hash, with null contributing 0; a
     * Data with a null list therefore hashes to 1 * 1000003 ^ 0 = 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (newsByCategory == null) ? 0 : newsByCategory.hashCode();
        // The hash is stored before the flag is set; both fields are volatile, so a thread that
        // sees the flag as true also sees the stored hash rather than a stale 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches are transient, so Java serialization skips them and they start empty again after
     * deserialization.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Builds Data from the reader by reading the single list field; the NewsByCategory mapper is
     * created once here and reused for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final NewsByCategory.Mapper newsByCategoryFieldMapper = new NewsByCategory.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per element; each element is read as an object and
        // handed to the shared item mapper.
        final List<NewsByCategory> newsByCategory = reader.readList($responseFields[0], new ResponseReader.ListReader<NewsByCategory>() {
          @Override
          public NewsByCategory read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<NewsByCategory>() {
              @Override
              public NewsByCategory read(ResponseReader reader) {
                return newsByCategoryFieldMapper.map(reader);
              }
            });
          }
        });
        // The list may be null when the response holds null for the field, since the field is
        // declared nullable.
        return new Data(newsByCategory);
      }
    }
  }

  /**
   * One news item from the list. Its $responseFields index order is the contract shared by
   * Mapper.map and marshaller(): index 0 is __typename through index 8 is heroImage.
   */
  public static class NewsByCategory {
    /**
     * Three fields are declared non-null (__typename, _id and title), and the constructor checks
     * exactly those three. _id uses the ID custom type, and category is declared as a list of
     * objects although its name is singular.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("postedOn", "postedOn", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("excerpt", "excerpt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("provider", "provider", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("category", "category", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    final String postedOn;

    final String title;

    final String excerpt;

    /**
     * May be null; marshaller, equals, toString and hashCode all test for null before use.
     */
    final Provider provider;

    /**
     * Null when the response has no list; when present, elements are Category objects built by
     * Category.Mapper.
     */
    final List<Category> category;

    final String uri;

    /**
     * Uses HeroImage1, a separate type from the HeroImage found under Category, because this
     * selection lists medium, small and original in a different order.
     */
    final HeroImage1 heroImage;

    /**
     * Required fields are checked with Utils.checkNotNull and the rest are stored as given; a
     * mapper that reads null for title therefore fails here rather than producing a partly filled
     * object.
     */
    public NewsByCategory(String __typename, String _id,
        String postedOn, String title, String excerpt,
        Provider provider, List<Category> category, String uri,
        HeroImage1 heroImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.postedOn = postedOn;
      this.title = Utils.checkNotNull(title, "title == null");
      this.excerpt = excerpt;
      this.provider = provider;
      this.category = category;
      this.uri = uri;
      this.heroImage = heroImage;
    }

    /**
     * Holds the server's object type name as read from the response; it is never null once
     * construction succeeds.
     */
    public String __typename() {
      return this.__typename;
    }

    /**
     * id of the news record
     */
    public String _id() {
      return this._id;
    }

    /**
     * date at which news is posted
     */
    public String postedOn() {
      return this.postedOn;
    }

    /**
     * title of the news
     */
    public String title() {
      return this.title;
    }

    /**
     * excerpt of news
     */
    public String excerpt() {
      return this.excerpt;
    }

    public Provider provider() {
      return this.provider;
    }

    /**
     * list of categories
     */
    public List<Category> category() {
      return this.category;
    }

    /**
     * news uri.
     */
    public String uri() {
      return this.uri;
    }

    public HeroImage1 heroImage() {
      return this.heroImage;
    }

    /**
     * Writes fields in the same index order used by Mapper.map, so output mirrors input field for
     * field.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Index 1 was created with forCustomType, so it can be cast to CustomTypeField, which
          // carries the ID type the writer needs.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], postedOn);
          writer.writeString($responseFields[3], title);
          writer.writeString($responseFields[4], excerpt);
          // A missing provider is written as an explicit null rather than calling marshaller() on
          // a null reference.
          writer.writeObject($responseFields[5], provider != null ? provider.marshaller() : null);
          // Each Category element writes itself through its own marshaller; the cast relies on the
          // list holding only Category objects.
          writer.writeList($responseFields[6], category, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Category) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[7], uri);
          writer.writeObject($responseFields[8], heroImage != null ? heroImage.marshaller() : null);
        }
      };
    }

    /**
     * Built once and cached; nested objects contribute through their own cached toString results.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NewsByCategory{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "postedOn=" + postedOn + ", "
          + "title=" + title + ", "
          + "excerpt=" + excerpt + ", "
          + "provider=" + provider + ", "
          + "category=" + category + ", "
          + "uri=" + uri + ", "
          + "heroImage=" + heroImage
          + "}";
      }
      return $toString;
    }

    /**
     * The three required fields are compared directly with equals, since the constructor
     * guarantees they are non-null; the six optional fields use a null-safe comparison in which
     * null matches only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NewsByCategory) {
        NewsByCategory that = (NewsByCategory) o;
        return (this.__typename.equals(that.__typename))
         && (this._id.equals(that._id))
         && ((this.postedOn == null) ? (that.postedOn == null) : this.postedOn.equals(that.postedOn))
         && (this.title.equals(that.title))
         && ((this.excerpt == null) ? (that.excerpt == null) : this.excerpt.equals(that.excerpt))
         && ((this.provider == null) ? (that.provider == null) : this.provider.equals(that.provider))
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri))
         && ((this.heroImage == null) ? (that.heroImage == null) : this.heroImage.equals(that.heroImage));
      }
      return false;
    }

    /**
     * Folds all nine fields in declaration order, multiplying by 1000003 before each XOR; int
     * multiplication wraps on overflow, so the result can be any int, including negative values.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Required fields are hashed directly; optional ones below contribute 0 when null, the
        // same as in Data.hashCode.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
        h *= 1000003;
        h ^= (postedOn == null) ? 0 : postedOn.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (excerpt == null) ? 0 : excerpt.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : provider.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        h *= 1000003;
        h ^= (heroImage == null) ? 0 : heroImage.hashCode();
        // Stored before the flag, as in Data, so a thread reading the flag as true also reads the
        // finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper per nested object type, created once per NewsByCategory.Mapper and reused
     * for every item Data.Mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<NewsByCategory> {
      final Provider.Mapper providerFieldMapper = new Provider.Mapper();

      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      final HeroImage1.Mapper heroImage1FieldMapper = new HeroImage1.Mapper();

      /**
       * Reads each field by its $responseFields index and passes the values to the constructor,
       * which enforces the three required fields.
       */
      @Override
      public NewsByCategory map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads _id through the ID custom type; the result is used as a String here and in the
        // constructor.
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String postedOn = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final String excerpt = reader.readString($responseFields[4]);
        // The nested reader runs only when the response carries an object for provider; otherwise
        // provider is null.
        final Provider provider = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Provider>() {
          @Override
          public Provider read(ResponseReader reader) {
            return providerFieldMapper.map(reader);
          }
        });
        // Reads the category list element by element, each element read as an object through the
        // shared Category mapper.
        final List<Category> category = reader.readList($responseFields[6], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        final String uri = reader.readString($responseFields[7]);
        // Uses the HeroImage1 mapper, whose field order is medium, small, original.
        final HeroImage1 heroImage = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<HeroImage1>() {
          @Override
          public HeroImage1 read(ResponseReader reader) {
            return heroImage1FieldMapper.map(reader);
          }
        });
        return new NewsByCategory(__typename, _id, postedOn, title, excerpt, provider, category, uri, heroImage);
      }
    }
  }

  /**
   * The source a news item comes from: __typename, _id and name are required, and logo may be
   * null.
   */
  public static class Provider {
    /**
     * Index order 0 to 3 is shared by Mapper.map and marshaller(); only logo is declared nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    /**
     * name of the provider
     */
    final String name;

    /**
     * logo of the provider
     */
    final Logo logo;

    /**
     * Fails on a null __typename, _id or name; logo is stored as given.
     */
    public Provider(String __typename, String _id, String name,
        Logo logo) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * id of the provider
     */
    public String _id() {
      return this._id;
    }

    /**
     * name of the provider
     */
    public String name() {
      return this.name;
    }

    /**
     * logo of the provider
     */
    public Logo logo() {
      return this.logo;
    }

    /**
     * Writes the four fields in index order, with a null logo written as an explicit null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Cast is needed because _id was declared through forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], name);
          writer.writeObject($responseFields[3], logo != null ? logo.marshaller() : null);
        }
      };
    }

    /**
     * Cached after the first call, like the other model classes.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Provider{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "name=" + name + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    /**
     * name is compared directly because the constructor requires it; logo uses the null-safe form.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Provider) {
        Provider that = (Provider) o;
        return (this.__typename.equals(that.__typename))
         && (this._id.equals(that._id))
         && (this.name.equals(that.name))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    /**
     * Same fold as the other classes: multiply by 1000003, XOR each field, 0 for a null logo.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Creates the Logo mapper once and reuses it for every provider this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Provider> {
      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      /**
       * A null name in the response fails in the Provider constructor after all fields have been
       * read.
       */
      @Override
      public Provider map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final Logo logo = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        return new Provider(__typename, _id, name, logo);
      }
    }
  }

  /**
   * Provider logo with small and medium sizes and no original size, unlike both hero image types.
   */
  public static class Logo {
    /**
     * Only __typename is required; small and medium are nullable objects.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small small;

    final Medium medium;

    /**
     * Checks only __typename; either size may be null.
     */
    public Logo(String __typename, Small small, Medium medium) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the logo of size small
     */
    public Small small() {
      return this.small;
    }

    /**
     * uri of the logo of size medium
     */
    public Medium medium() {
      return this.medium;
    }

    /**
     * Writes __typename, then small, then medium, each missing size written as an explicit null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
        }
      };
    }

    /**
     * Cached string including the nested Small and Medium strings.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "small=" + small + ", "
          + "medium=" + medium
          + "}";
      }
      return $toString;
    }

    /**
     * Sizes are compared null-safely, so a logo with both sizes missing equals another logo with
     * both missing and the same __typename.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        return (this.__typename.equals(that.__typename))
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium));
      }
      return false;
    }

    /**
     * With both sizes null, the result depends only on __typename, since each null contributes 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds mappers for the two size types, created once and reused.
     */
    public static final class Mapper implements ResponseFieldMapper<Logo> {
      final Small.Mapper smallFieldMapper = new Small.Mapper();

      final Medium.Mapper mediumFieldMapper = new Medium.Mapper();

      /**
       * Reads __typename first, then each size object in index order; a missing size object leaves
       * that field null.
       */
      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small>() {
          @Override
          public Small read(ResponseReader reader) {
            return smallFieldMapper.map(reader);
          }
        });
        final Medium medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium>() {
          @Override
          public Medium read(ResponseReader reader) {
            return mediumFieldMapper.map(reader);
          }
        });
        return new Logo(__typename, small, medium);
      }
    }
  }

  /**
   * Logo's small size entry: a required __typename and an optional uri. It has the same shape as
   * Small1 and Small2, but equals checks instanceof, so a Small never equals a Small1 or Small2
   * even with identical values.
   */
  public static class Small {
    /**
     * Index 0 is __typename (required) and index 1 is uri (nullable); Mapper and marshaller both
     * rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Small(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the logo of size small
     */
    public String uri() {
      return this.uri;
    }

    /**
     * Writes __typename then uri by index, matching Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    /**
     * Cached after the first call.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Small{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    /**
     * Two Small objects with the same __typename and both uri values null are equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Small) {
        Small that = (Small) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    /**
     * With __typename "X", whose String hash is 88, the first step gives 1000003 ^ 88 = 999963;
     * that value is then multiplied by 1000003, which wraps as an int, and a null uri adds 0.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the two fields in index order; a null __typename fails in the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Small> {
      @Override
      public Small map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small(__typename, uri);
      }
    }
  }

  /**
   * Logo's medium size entry, with the same two-field shape and index order as Small; equals
   * accepts only other Medium instances.
   */
  public static class Medium {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Medium(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the logo of size medium
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium) {
        Medium that = (Medium) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename and uri by index and builds a Medium; the constructor rejects a null
     * __typename.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium> {
      @Override
      public Medium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium(__typename, uri);
      }
    }
  }

  /**
   * One entry of a news item's category list: __typename, _id and title are required, and
   * heroImage is optional and uses the three-size HeroImage type.
   */
  public static class Category {
    /**
     * _id is read and written through the ID custom type; heroImage is the only nullable entry.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("_id", "_id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("heroImage", "heroImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String _id;

    /**
     * name of the category
     */
    final String title;

    /**
     * Null when the response gives no hero image for this category.
     */
    final HeroImage heroImage;

    /**
     * Fails on a null __typename, _id or title; heroImage is stored as given.
     */
    public Category(String __typename, String _id, String title,
        HeroImage heroImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this._id = Utils.checkNotNull(_id, "_id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.heroImage = heroImage;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * id of the category
     */
    public String _id() {
      return this._id;
    }

    /**
     * name of the category
     */
    public String title() {
      return this.title;
    }

    public HeroImage heroImage() {
      return this.heroImage;
    }

    /**
     * Writes the fields in index order; a missing heroImage is written as an explicit null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Cast needed because index 1 was declared with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], _id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], heroImage != null ? heroImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "_id=" + _id + ", "
          + "title=" + title + ", "
          + "heroImage=" + heroImage
          + "}";
      }
      return $toString;
    }

    /**
     * Required fields are compared directly; heroImage uses the null-safe comparison.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        return (this.__typename.equals(that.__typename))
         && (this._id.equals(that._id))
         && (this.title.equals(that.title))
         && ((this.heroImage == null) ? (that.heroImage == null) : this.heroImage.equals(that.heroImage));
      }
      return false;
    }

    /**
     * Folds four fields in declaration order, with 0 standing in for a null heroImage.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= _id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (heroImage == null) ? 0 : heroImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Creates the HeroImage mapper once and reuses it for every Category in a list.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      final HeroImage.Mapper heroImageFieldMapper = new HeroImage.Mapper();

      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String _id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Runs the nested mapper only when the response holds an object for heroImage; otherwise
        // the value is null.
        final HeroImage heroImage = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<HeroImage>() {
          @Override
          public HeroImage read(ResponseReader reader) {
            return heroImageFieldMapper.map(reader);
          }
        });
        return new Category(__typename, _id, title, heroImage);
      }
    }
  }

  /**
   * Category hero image in three sizes, kept in small, medium, original order to match the
   * category selection in QUERY_DOCUMENT.
   */
  public static class HeroImage {
    /**
     * Index 1 is small, 2 is medium and 3 is original; HeroImage1 uses a different order, so
     * indexes cannot be copied between the two classes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Small1 small;

    final Medium1 medium;

    final Original original;

    /**
     * Checks only __typename; any of the three sizes may be null.
     */
    public HeroImage(String __typename, Small1 small, Medium1 medium,
        Original original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.small = small;
      this.medium = medium;
      this.original = original;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of size small
     */
    public Small1 small() {
      return this.small;
    }

    /**
     * uri of the hero image of size medium
     */
    public Medium1 medium() {
      return this.medium;
    }

    /**
     * uri of the hero image of original size
     */
    public Original original() {
      return this.original;
    }

    /**
     * Writes the sizes in index order, each missing one written as an explicit null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[2], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[3], original != null ? original.marshaller() : null);
        }
      };
    }

    /**
     * Cached string including each size's own cached string.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HeroImage{"
          + "__typename=" + __typename + ", "
          + "small=" + small + ", "
          + "medium=" + medium + ", "
          + "original=" + original
          + "}";
      }
      return $toString;
    }

    /**
     * Each size is compared null-safely against a HeroImage only; a HeroImage1 with the same
     * values is not equal because of the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HeroImage) {
        HeroImage that = (HeroImage) o;
        return (this.__typename.equals(that.__typename))
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
      }
      return false;
    }

    /**
     * Folds __typename and then small, medium and original in that order; swapping the order would
     * change the hash but not equality.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper per size type, created once per HeroImage.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<HeroImage> {
      final Small1.Mapper small1FieldMapper = new Small1.Mapper();

      final Medium1.Mapper medium1FieldMapper = new Medium1.Mapper();

      final Original.Mapper originalFieldMapper = new Original.Mapper();

      /**
       * Reads __typename, then small, medium and original by index; the index used for each
       * readObject must match the type its reader builds.
       */
      @Override
      public HeroImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Small1 small = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Small1>() {
          @Override
          public Small1 read(ResponseReader reader) {
            return small1FieldMapper.map(reader);
          }
        });
        final Medium1 medium = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Medium1>() {
          @Override
          public Medium1 read(ResponseReader reader) {
            return medium1FieldMapper.map(reader);
          }
        });
        final Original original = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Original>() {
          @Override
          public Original read(ResponseReader reader) {
            return originalFieldMapper.map(reader);
          }
        });
        return new HeroImage(__typename, small, medium, original);
      }
    }
  }

  /**
   * Original-size entry of the category hero image: a required __typename and an optional uri.
   */
  public static class Original {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Original(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of original size
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Original{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Original) {
        Original that = (Original) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename and uri by index and builds an Original.
     */
    public static final class Mapper implements ResponseFieldMapper<Original> {
      @Override
      public Original map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Original(__typename, uri);
      }
    }
  }

  /**
   * Medium-size entry of the category hero image, with the same two-field layout as Medium but a
   * separate type for equality.
   */
  public static class Medium1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Medium1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of size medium
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium1) {
        Medium1 that = (Medium1) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename and uri by index and builds a Medium1.
     */
    public static final class Mapper implements ResponseFieldMapper<Medium1> {
      @Override
      public Medium1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium1(__typename, uri);
      }
    }
  }

  /**
   * Small-size entry of the category hero image; same layout as Small, separate type.
   */
  public static class Small1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Small1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of size small
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Small1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Small1) {
        Small1 that = (Small1) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename and uri by index and builds a Small1.
     */
    public static final class Mapper implements ResponseFieldMapper<Small1> {
      @Override
      public Small1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small1(__typename, uri);
      }
    }
  }

  /**
   * Hero image placed directly on a news item, with sizes in medium, small, original order to
   * match that selection in QUERY_DOCUMENT.
   */
  public static class HeroImage1 {
    /**
     * Index 1 is medium and 2 is small, the reverse of HeroImage; Mapper.map and marshaller() use
     * these indexes, so reordering entries requires changing both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("medium", "medium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("small", "small", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("original", "original", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Medium2 medium;

    final Small2 small;

    final Original1 original;

    /**
     * Parameters follow the medium, small, original order; only __typename is checked.
     */
    public HeroImage1(String __typename, Medium2 medium, Small2 small,
        Original1 original) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.medium = medium;
      this.small = small;
      this.original = original;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of size medium
     */
    public Medium2 medium() {
      return this.medium;
    }

    /**
     * uri of the hero image of size small
     */
    public Small2 small() {
      return this.small;
    }

    /**
     * uri of the hero image of original size
     */
    public Original1 original() {
      return this.original;
    }

    /**
     * Writes medium at index 1, small at 2 and original at 3, with missing sizes written as
     * explicit nulls.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeObject($responseFields[1], medium != null ? medium.marshaller() : null);
          writer.writeObject($responseFields[2], small != null ? small.marshaller() : null);
          writer.writeObject($responseFields[3], original != null ? original.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HeroImage1{"
          + "__typename=" + __typename + ", "
          + "medium=" + medium + ", "
          + "small=" + small + ", "
          + "original=" + original
          + "}";
      }
      return $toString;
    }

    /**
     * Null-safe comparison of each size; accepts only HeroImage1 instances.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HeroImage1) {
        HeroImage1 that = (HeroImage1) o;
        return (this.__typename.equals(that.__typename))
         && ((this.medium == null) ? (that.medium == null) : this.medium.equals(that.medium))
         && ((this.small == null) ? (that.small == null) : this.small.equals(that.small))
         && ((this.original == null) ? (that.original == null) : this.original.equals(that.original));
      }
      return false;
    }

    /**
     * Folds fields in the medium, small, original order, so an object with the same values as a
     * HeroImage can hash differently.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (medium == null) ? 0 : medium.hashCode();
        h *= 1000003;
        h ^= (small == null) ? 0 : small.hashCode();
        h *= 1000003;
        h ^= (original == null) ? 0 : original.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper per size type, reused for every news item's hero image.
     */
    public static final class Mapper implements ResponseFieldMapper<HeroImage1> {
      final Medium2.Mapper medium2FieldMapper = new Medium2.Mapper();

      final Small2.Mapper small2FieldMapper = new Small2.Mapper();

      final Original1.Mapper original1FieldMapper = new Original1.Mapper();

      /**
       * Reads index 1 into a Medium2 and index 2 into a Small2, following this class's field
       * order.
       */
      @Override
      public HeroImage1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Medium2 medium = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Medium2>() {
          @Override
          public Medium2 read(ResponseReader reader) {
            return medium2FieldMapper.map(reader);
          }
        });
        final Small2 small = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Small2>() {
          @Override
          public Small2 read(ResponseReader reader) {
            return small2FieldMapper.map(reader);
          }
        });
        final Original1 original = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Original1>() {
          @Override
          public Original1 read(ResponseReader reader) {
            return original1FieldMapper.map(reader);
          }
        });
        // Argument order matches the constructor's medium, small, original signature.
        return new HeroImage1(__typename, medium, small, original);
      }
    }
  }

  /**
   * Medium-size entry of a news item's hero image: a required __typename and an optional uri.
   */
  public static class Medium2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Medium2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of size medium
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Medium2{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Medium2) {
        Medium2 that = (Medium2) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Medium2> {
      @Override
      public Medium2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Medium2(__typename, uri);
      }
    }
  }

  /**
   * Small-size entry of a news item's hero image, with the same two-field layout as the other size
   * types.
   */
  public static class Small2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Small2(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of size small
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Small2{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Small2) {
        Small2 that = (Small2) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Small2> {
      @Override
      public Small2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Small2(__typename, uri);
      }
    }
  }

  /**
   * Original-size entry of a news item's hero image: a required __typename and an optional uri.
   */
  public static class Original1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("uri", "uri", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String uri;

    /**
     * Only __typename is checked; uri may be null.
     */
    public Original1(String __typename, String uri) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.uri = uri;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * uri of the hero image of original size
     */
    public String uri() {
      return this.uri;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], uri);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Original1{"
          + "__typename=" + __typename + ", "
          + "uri=" + uri
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Original1) {
        Original1 that = (Original1) o;
        return (this.__typename.equals(that.__typename))
         && ((this.uri == null) ? (that.uri == null) : this.uri.equals(that.uri));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (uri == null) ? 0 : uri.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename and uri by index and builds an Original1.
     */
    public static final class Mapper implements ResponseFieldMapper<Original1> {
      @Override
      public Original1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String uri = reader.readString($responseFields[1]);
        return new Original1(__typename, uri);
      }
    }
  }

  /**
   * Holds the three operation arguments and offers them to the client both as a name-to-value map
   * and through an input marshaller; the names used must match the variable names in
   * QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Not checked here; both the query constructor and the Builder ensure it is non-null before
     * this object is built.
     */
    private final String catId;

    private final int limit;

    private final int skip;

    /**
     * LinkedHashMap keeps insertion order, so the map iterates catId, limit, skip; the ints are
     * stored boxed as Integer. It is transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so code outside the package builds Variables only through the query
     * constructor, which checks catId first.
     */
    Variables(String catId, int limit, int skip) {
      this.catId = catId;
      this.limit = limit;
      this.skip = skip;
      // Map keys must equal the $-prefixed names in QUERY_DOCUMENT with the $ removed.
      this.valueMap.put("catId", catId);
      this.valueMap.put("limit", limit);
      this.valueMap.put("skip", skip);
    }

    /**
     * id of the category
     */
    public String catId() {
      return catId;
    }

    /**
     * limit the number of results
     */
    public int limit() {
      return limit;
    }

    /**
     * skip n items
     */
    public int skip() {
      return skip;
    }

    /**
     * Returns a read-only view backed by the internal map, so callers can read but not add or
     * change entries.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same three values as valueMap(): catId through the ID custom type and limit and
     * skip as plain ints.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses CustomType.ID so catId is encoded with the same custom type the query declares
          // for $catId.
          writer.writeCustom("catId", CustomType.ID, catId);
          writer.writeInt("limit", limit);
          writer.writeInt("skip", skip);
        }
      };
    }
  }
}
