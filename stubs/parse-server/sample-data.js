// Made-up sample data for the local Parse server, loaded by start.sh through the REST API with
// the master key: the class schemas, three categories, their codes (the first category has more
// than two pages of 25) and the config parameter the splash screen reads.
const serverURL = process.env.PARSE_SERVER_URL || 'https://localhost:1337/parse';
const headers = {
  'X-Parse-Application-Id': 'YOUR_PARSE_APPLICATION_ID',
  'X-Parse-Master-Key': process.env.PARSE_MASTER_KEY || 'localMasterKey',
  'Content-Type': 'application/json',
};

// [id_categoria, name, nombre, number of codes]
const categories = [
  [1, 'Health', 'Salud', 55],
  [2, 'Prosperity', 'Prosperidad', 4],
  [3, 'Calm', 'Calma', 3],
];

const readOnly = { find: { '*': true }, get: { '*': true }, count: { '*': true },
  create: {}, update: {}, delete: {}, addField: {} };
const signedIn = { requiresAuthentication: true };
const schemas = {
  Category: {
    fields: { name: { type: 'String' }, nombre: { type: 'String' }, id_categoria: { type: 'Number' } },
    classLevelPermissions: readOnly,
  },
  Code: {
    fields: {
      name: { type: 'String' }, nombre: { type: 'String' },
      description: { type: 'String' }, descripcion: { type: 'String' },
      numero: { type: 'String' }, id_categoria: { type: 'Number' },
      nameForSearch: { type: 'String' }, nombreForSearch: { type: 'String' },
    },
    // Saving a user's favorites also saves the Code objects in the list, which the app fills in.
    classLevelPermissions: { ...readOnly, update: signedIn },
  },
  UserCode: {
    fields: { nombre: { type: 'String' }, numero: { type: 'String' },
      owner: { type: 'Pointer', targetClass: '_User' } },
    classLevelPermissions: { find: signedIn, get: signedIn, count: signedIn,
      create: signedIn, update: signedIn, delete: signedIn, addField: {} },
  },
};

async function call(method, path, body) {
  const response = await fetch(serverURL + path, { method, headers, body: JSON.stringify(body) });
  const json = await response.json();
  if (!response.ok) {
    throw new Error(`${method} ${path}: ${response.status} ${JSON.stringify(json)}`);
  }
  return json;
}

function codes([id, name, nombre, count]) {
  const rows = [];
  for (let i = 1; i <= count; i++) {
    const code = {
      id_categoria: id,
      name: `${name} code ${i}`,
      nombre: `Código de ${nombre.toLowerCase()} ${i}`,
      description: `Made-up sample code ${i} of ${name}.`,
      descripcion: `Código de ejemplo inventado ${i} de ${nombre}.`,
      numero: `${id}${String(i).padStart(2, '0')}${String(i * 37 % 1000).padStart(3, '0')}`,
    };
    rows.push({ ...code, nameForSearch: code.name.toLowerCase(), nombreForSearch: code.nombre.toLowerCase() });
  }
  return rows;
}

async function main() {
  const existing = await call('GET', '/classes/Category?count=1&limit=0');
  if (existing.count > 0) {
    console.log('Sample data already loaded');
    return;
  }
  for (const [className, schema] of Object.entries(schemas)) {
    await call('POST', `/schemas/${className}`, { className, ...schema });
  }
  await call('PUT', '/schemas/_User', { className: '_User', fields: { favorites: { type: 'Array' } } });

  const rows = [
    ...categories.map(([id_categoria, name, nombre]) => ['Category', { id_categoria, name, nombre }]),
    ...categories.flatMap(category => codes(category).map(code => ['Code', code])),
  ];
  // One after the other, so that rows are created in the order of their numbers.
  for (const [className, body] of rows) {
    await call('POST', `/classes/${className}`, body);
  }
  await call('PUT', '/config', { params: { IsNewServerAvailable: false } });
  console.log(`Loaded ${categories.length} categories and ${rows.length - categories.length} codes`);
}

main().catch(error => {
  console.error(error.message);
  process.exit(1);
});
