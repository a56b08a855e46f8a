/*
 * Builds the shared ComposableLambdaHolder instances for the app.home content once, when the class
 * is first initialized. Each holder pairs a fixed int key with one singleton from
 * SectionContentLambda or ContentLambda and passes false as its third argument. The fields are
 * static finals assigned only in this block, so every read returns the same holder.
 */
package app.home;

import lambda.ComposableLambdaHolder;

public abstract class ComposableLambdas {

    public static final ComposableLambdaHolder primarySectionLambda;

    public static final ComposableLambdaHolder errorContentLambda;

    public static final ComposableLambdaHolder dialogContentLambda;

    public static final ComposableLambdaHolder tertiarySectionLambda;

    public static final ComposableLambdaHolder quaternarySectionLambda;

    public static final ComposableLambdaHolder quinarySectionLambda;

    public static final ComposableLambdaHolder iconContentLambda;

    public static final ComposableLambdaHolder titleContentLambda;

    public static final ComposableLambdaHolder buttonContentLambda;

    public static final ComposableLambdaHolder defaultContentLambda;

    public static final ComposableLambdaHolder secondarySectionLambda;

    static {
        // Reading SectionContentLambda.primary or a ContentLambda field here first runs that
        // class's own static initialization, so the singletons exist before they are wrapped. Each
        // field wraps the singleton with the matching name, for example errorContentLambda wraps
        // ContentLambda.errorContent. Every holder gets a different key.
        SectionContentLambda contentLambda = SectionContentLambda.primary;
        primarySectionLambda = new ComposableLambdaHolder(-215268417, contentLambda, false);
        ContentLambda contentLambda2 = ContentLambda.errorContent;
        errorContentLambda = new ComposableLambdaHolder(-781333736, contentLambda2, false);
        ContentLambda contentLambda3 = ContentLambda.dialogContent;
        dialogContentLambda = new ComposableLambdaHolder(-1532882889, contentLambda3, false);
        SectionContentLambda contentLambda4 = SectionContentLambda.tertiary;
        tertiarySectionLambda = new ComposableLambdaHolder(1062652612, contentLambda4, false);
        SectionContentLambda contentLambda5 = SectionContentLambda.quaternary;
        quaternarySectionLambda = new ComposableLambdaHolder(828681799, contentLambda5, false);
        SectionContentLambda contentLambda6 = SectionContentLambda.quinary;
        quinarySectionLambda = new ComposableLambdaHolder(1671447543, contentLambda6, false);
        ContentLambda contentLambda7 = ContentLambda.iconContent;
        iconContentLambda = new ComposableLambdaHolder(-1168488195, contentLambda7, false);
        ContentLambda contentLambda8 = ContentLambda.titleContent;
        titleContentLambda = new ComposableLambdaHolder(1303291838, contentLambda8, false);
        ContentLambda contentLambda9 = ContentLambda.buttonContent;
        buttonContentLambda = new ComposableLambdaHolder(-519895425, contentLambda9, false);
        ContentLambda contentLambda10 = ContentLambda.defaultContent;
        defaultContentLambda = new ComposableLambdaHolder(-299459539, contentLambda10, false);
        SectionContentLambda contentLambda11 = SectionContentLambda.secondary;
        secondarySectionLambda = new ComposableLambdaHolder(1206213591, contentLambda11, false);
    }
}
